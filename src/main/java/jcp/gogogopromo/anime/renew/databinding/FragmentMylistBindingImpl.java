/*
 * Concrete binding for fragment_mylist that tracks pending work in a bit mask, mDirtyFlags. Bit
 * 0x1 marks a change in the model's loading LiveData, 0x2 marks a new model and 0x4 forces a full
 * rebind. setModel and the LiveData observer set bits and request a rebind, and executeBindings
 * later clears the mask. It then re-reads only the parts covered by the set bits: the list adapter
 * and the progress bar's visibility. The only model state it observes is the loading-visibility
 * LiveData, registered as local field 0.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class FragmentMylistBindingImpl extends FragmentMylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps view ids to slots in the bindings array. Slots 0 to 2 (root, list, progress
        // bar) are left out here because mapBindings locates them through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrap, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.onair_button, 6);
        sViewsWithIds.put(R.id.mylist_button, 7);
        sViewsWithIds.put(R.id.nodata, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers slots 0 through 9, matching the highest index stored in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for observing the model's loading-visibility
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate these views keeps them from being
        // treated as binding markers afterwards.
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first pass fills the views even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed, because bit 0x4 alone already satisfies
                // both the 0x6 and 0x7 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either a new model or a LiveData change, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false so that the caller can tell the
        // variable was not consumed. A value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps any LiveData bit that is still pending, so one pass handles both
            // changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading-visibility LiveData registered in executeBindings,
                // and there are no other observed fields.
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        // LiveData observers report changes as BR._all. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        jcp.gogogopromo.anime.renew.ui.pack.PackPagedListAdapter modelAdapter = null;
        jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel model = mModel;

        // Mask 0x6 means a new model or a full rebind. For example, a LiveData-only change (0x1)
        // gives 0x1 & 0x6 = 0, so the adapter is not rebound.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
        }
        // Mask 0x7 includes the LiveData bit too. For example, dirty 0x1 gives 0x1 & 0x7 = 1, so
        // only the progress bar is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.getLoadingVisibility()
                    modelGetLoadingVisibility = model.getLoadingVisibility();
                }
                // This re-points observation at the current model's LiveData, or drops it when the
                // model is null, so that a replaced model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, modelGetLoadingVisibility);


                if (modelGetLoadingVisibility != null) {
                    // read model.getLoadingVisibility().getValue()
                    modelGetLoadingVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model passes a null adapter to setAdapter.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar receives the LiveData object itself, which may be null when there
            // is no model.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView2, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.LoadingVisibility
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
