/*
 * Binds a LinkListViewModel to the link screen through four outputs. packTitle text comes from the
 * value of the packTitle LiveData. The four blocks and progress take the blockVisibility and
 * loadingVisibility LiveData objects, and the list takes the model's adapter. The three LiveData
 * objects are observed at local indices 0 to 2, and each has its own bit in mDirtyFlags. The Model
 * bit 0x8 and the full-invalidate bit 0x10 are shared by every mask. executeBindings copies and
 * clears the flags under the lock, then reads and applies only the outputs whose mask matches.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.util.BindingAdaptersKt;

public class FragmentLinkBindingImpl extends FragmentLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take slots 8 to 14; with the root and
        // the bound views at 0 to 7, mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.toolbar_wrap, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.warning, 10);
        sViewsWithIds.put(R.id.warning2, 11);
        sViewsWithIds.put(R.id.ad_wrap, 12);
        sViewsWithIds.put(R.id.ad, 13);
        sViewsWithIds.put(R.id.caution, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: packTitle at 0, blockVisibility at 1 and
        // loadingVisibility at 2.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packTitle.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "null" flag, present in all four masks (0x18, 0x19, 0x1a, 0x1c), so
                // invalidating refreshes every output.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is the Model bit, also present in every mask, so a new model re-reads all three
            // LiveData objects and the adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the index used in the corresponding updateLiveDataRegistration call;
        // other indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetPackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetPackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackTitle, int fieldId) {
        // Only BR._all marks packTitle dirty, and returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a change that arrives mid-pass sets new bits that the
            // next pass will see.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        java.lang.Integer modelGetLoadingVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        java.lang.String modelGetPackTitleGetValue = null;
        jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackTitle = null;
        java.lang.Integer modelGetBlockVisibilityGetValue = null;
        jcp.gogogopromo.anime.renew.ui.link.LinkListAdapter modelGetAdapter = null;

        // Mask 0x19 = packTitle 0x1 | Model 0x8 | null 0x10. Example: flags 0x1 give 0x1 & 0x19 =
        // 0x1, while 0x18, 0x1a and 0x1c each give 0, so only the title text changes.
        if ((dirtyFlags & 0x19L) != 0) {


                    if (model != null) {
                        // read Model.getPackTitle()
                        modelGetPackTitle = model.getPackTitle();
                    }
            // This is called even with null so that slot 0 follows the current model's packTitle
            // LiveData.
            updateLiveDataRegistration(0, modelGetPackTitle);


            if (modelGetPackTitle != null) {
                // read Model.getPackTitle().getValue()
                modelGetPackTitleGetValue = modelGetPackTitle.getValue();
            }
        }
        // The adapter has no LiveData bit, so only a model change or a full invalidate reaches it.
        if ((dirtyFlags & 0x18L) != 0) {


                    if (model != null) {
                        // read Model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                    if (model != null) {
                        // read Model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
            // Registered at index 1 to pair with case 1 in onFieldChange.
            updateLiveDataRegistration(1, modelGetBlockVisibility);


            if (modelGetBlockVisibility != null) {
                // read Model.getBlockVisibility().getValue()
                modelGetBlockVisibilityGetValue = modelGetBlockVisibility.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                    if (model != null) {
                        // read Model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
            // Registered at index 2 to pair with case 2 in onFieldChange.
            updateLiveDataRegistration(2, modelGetLoadingVisibility);


            if (modelGetLoadingVisibility != null) {
                // read Model.getLoadingVisibility().getValue()
                modelGetLoadingVisibilityGetValue = modelGetLoadingVisibility.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The visibility adapters receive the LiveData object itself, or null when there is no
            // model.
            BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Unlike the visibility outputs, the title uses the value that was read, so a null
            // model or an empty LiveData passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, modelGetPackTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The ProgressBar follows loadingVisibility and reacts only to masks that include bit
            // 0x4.
            BindingAdaptersKt.setMutableVisibility(this.progress, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.packTitle
        flag 1 (0x2L): Model.blockVisibility
        flag 2 (0x4L): Model.loadingVisibility
        flag 3 (0x8L): Model
        flag 4 (0x10L): null
    flag mapping end*/
}
