/*
 * Binds an OnairChildListViewModel to a small layout made of a root FrameLayout, the list in slot
 * 1 and a progress bar in slot 2. setModel and the loading-visibility LiveData callback set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, rereads what
 * they require, re-registers the LiveData in slot 0, and applies the values through
 * BindingAdaptersKt. The flag mapping at the end gives bit 0 to the LiveData, bit 1 to the model
 * and bit 2 to a full invalidate.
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
 * Binds the model's adapter to the list and its loading visibility to the progress bar.
 */
public class FragmentOnairChildBindingImpl extends FragmentOnairChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views. The
        // three-slot array from mapBindings holds just the root, the list and the progress bar.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentOnairChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnairChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the loading-visibility LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        // The progress bar is not passed to the superclass, so this class keeps it for the
        // visibility expression.
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) lies in both the 0x6 and 0x7 masks, so one full invalidate rebinds
                // the adapter and the progress bar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is handled. Other ids report false without touching state.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 1 (0x2) also lies in both masks, so a new model rereads the adapter and the
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        // Only BR._all counts as a change to this LiveData.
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
            // The mask is taken and cleared atomically, so changes made during the pass schedule a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListAdapter modelGetAdapter = null;
        jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel model = mModel;

        // 0x7 is every bit, so an empty mask skips all work.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter comes from a plain getter, so a LiveData emission alone (0x1) never
            // rereads it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            // For example, when dirtyFlags is 0x1, 0x1 & 0x6 = 0 leaves the list adapter
            // untouched, while 0x1 & 0x7 = 0x1 re-applies the visibility.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
                // A null model registers null, and slot 0 then follows whichever LiveData the
                // current model gives.
                updateLiveDataRegistration(0, modelGetLoadingVisibility);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar's visibility follows the model's loading LiveData.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView2, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getLoadingVisibility()
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
