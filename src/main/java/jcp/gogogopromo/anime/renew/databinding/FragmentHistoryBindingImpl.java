/*
 * Binds a HistoryPagerdViewModel to the history screen through three outputs: the four block views
 * follow blockVisibility, the list takes the model's adapter, and the unexposed ProgressBar
 * mboundView6 follows loadingVisibility. The two LiveData objects are observed at local indices 0
 * and 1. A change in either, a new model or invalidateAll sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the flags under the lock, then uses
 * per-output masks so that only the affected views are touched.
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

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take slots 7 to 10; the root, the list,
        // the blocks and the ProgressBar use 0 to 6, giving the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar_wrap, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.ad_wrap, 9);
        sViewsWithIds.put(R.id.ad, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: blockVisibility at index 0 and
        // loadingVisibility at index 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            );
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The ProgressBar at slot 6 is held only in this class, because the base constructor takes
        // no parameter for it.
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag. It is inside every mask (0xc, 0xd, 0xe), so invalidating
                // forces all three outputs to refresh.
                mDirtyFlags = 0x8L;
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
            setModel((jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is the Model bit, which is also in every mask, so a new model re-reads the
            // adapter and both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 comes from the blockVisibility registration and index 1 from the
        // loadingVisibility registration; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only the loadingVisibility bit, so only the ProgressBar output (mask
                    // 0xe) reacts.
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        java.lang.Integer modelGetLoadingVisibilityGetValue = null;
        java.lang.Integer modelGetBlockVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel model = mModel;
        jcp.gogogopromo.anime.renew.ui.history.HistoryPagedListAdapter modelGetAdapter = null;

        // 0xf is the union of the three masks below, so it skips all the reads when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: flags 0x2 (only loading changed). 0x2 & 0xc = 0, so the adapter is skipped;
            // 0x2 & 0xd = 0, so the blocks are skipped; 0x2 & 0xe = 0x2, so only the ProgressBar
            // is updated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read Model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (model != null) {
                        // read Model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
                // This is registered at index 0 even when null, so the observer follows whichever
                // LiveData the current model returns.
                updateLiveDataRegistration(0, modelGetBlockVisibility);


                if (modelGetBlockVisibility != null) {
                    // read Model.getBlockVisibility().getValue()
                    modelGetBlockVisibilityGetValue = modelGetBlockVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read Model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
                // Index 1 pairs with case 1 in onFieldChange.
                updateLiveDataRegistration(1, modelGetLoadingVisibility);


                if (modelGetLoadingVisibility != null) {
                    // read Model.getLoadingVisibility().getValue()
                    modelGetLoadingVisibilityGetValue = modelGetLoadingVisibility.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter is reassigned only when the model changes or everything is invalidated,
            // never on a LiveData change.
            BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The ProgressBar receives the LiveData itself, or null when there is no model.
            BindingAdaptersKt.setMutableVisibility(this.mboundView6, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.blockVisibility
        flag 1 (0x2L): Model.loadingVisibility
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
