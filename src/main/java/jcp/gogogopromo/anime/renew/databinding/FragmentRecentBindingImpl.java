/*
 * Keeps the recent-list screen's views in step with a RecentPagedViewModel. setModel, the two
 * observed LiveData fields (through onFieldChange) and invalidateAll each only set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads only what the bits cover, re-registers the LiveData observers and passes the
 * results to the views. The constructor calls invalidateAll last, so the first pass binds
 * everything.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

/**
 * Binds the model's block visibility to the four block views, its adapter to the list and its
 * loading visibility to the progress bar.
 */
public class FragmentRecentBindingImpl extends FragmentRecentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id, not by tag. This map puts them in
        // slots 7 to 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.ad_wrap, 8);
        sViewsWithIds.put(R.id.ad, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public FragmentRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. Slots 0 to 6 are the tagged bound views, and 7 to 9
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is block visibility and slot 1 is
        // loading visibility. These slots match the cases in onFieldChange and the ids passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // mapBindings used the tags on bound views to place them in the array. Each tag is reset
        // to null once its view is held in a field.
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can find the existing binding for
        // that view later.
        setRootTag(root);
        // Sets flag 3 (0x8), which lies inside every mask in executeBindings (0xc, 0xd, 0xe), so
        // the first pass reads and binds all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x8 alone already reaches every
                // branch.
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
        // Only the model variable belongs to this layout. Any other id returns false.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 (0x4) lies in masks 0xc, 0xd and 0xe, so a new model rereads the adapter and
            // both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only what updateLiveDataRegistration(0, ...) registered, which is
                // the block-visibility LiveData; that is why this cast holds.
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        // A LiveData change reports BR._all. Returning true tells the library this binding needs a
        // rebind.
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
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        jcp.gogogopromo.anime.renew.ui.recent.RecentPagedListAdapter modelGetAdapter = null;
        jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc covers only the model (0x4) and invalidateAll (0x8) flags. The adapter comes
            // from a plain getter and is not observed, so nothing else refreshes it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            // 0xd covers the block-visibility flag, the model flag and invalidateAll. For example,
            // a block LiveData update alone gives flags 0x1: 0x1 & 0xd is nonzero, while 0x1 & 0xc
            // and 0x1 & 0xe are zero, so only the four blocks are rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
                // Registering even a null value drops the observer on the previous LiveData. This
                // way a replaced or null model no longer triggers passes.
                updateLiveDataRegistration(0, modelGetBlockVisibility);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
                updateLiveDataRegistration(1, modelGetLoadingVisibility);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The LiveData object itself, not its value, is handed over. It is null when the model
            // is null.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView6 is the progress bar taken from slot 6.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView6, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getBlockVisibility()
        flag 1 (0x2L): model.getLoadingVisibility()
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
