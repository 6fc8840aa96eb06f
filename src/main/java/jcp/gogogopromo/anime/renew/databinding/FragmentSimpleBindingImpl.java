/*
 * Binds the fragment_simple views to a SimpleListViewModel: the four block views follow the
 * model's block-visibility LiveData, and the list gets the model's adapter. setModel and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, reads only what they require, re-registers the LiveData observer at local slot 0, and
 * updates the views. The constructor's invalidateAll sets the full-rebind bit so the first pass
 * applies everything.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class FragmentSimpleBindingImpl extends FragmentSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 6–9; slots 0–5 hold the root, the four blocks and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrap, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ad_wrap, 8);
        sViewsWithIds.put(R.id.ad, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bits: 0x1 block visibility changed, 0x2 model replaced, 0x4 full rebind; -1 until
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, block1–4, the list and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the block-visibility LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            );
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks tested in executeBindings (0x6 and 0x7), so every
                // update runs.
                mDirtyFlags = 0x4L;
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
        // Only BR.model is accepted; other ids return false.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in both masks, so a new model re-reads the adapter and the visibility
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps changes made during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel model = mModel;
        java.lang.Integer modelGetBlockVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        jcp.gogogopromo.anime.renew.ui.common.SimpleListAdapter modelGetAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is model or full rebind: the adapter comes from a plain getter, so it is re-read
            // only when the model changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            // 0x7 covers every bit. For example, a LiveData emit sets only 0x1: this branch runs
            // and the adapter branch above is skipped.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
                // Runs even with null, so a replaced or cleared model stops being observed.
                updateLiveDataRegistration(0, modelGetBlockVisibility);


                if (modelGetBlockVisibility != null) {
                    // read model.getBlockVisibility().getValue()
                    modelGetBlockVisibilityValue = modelGetBlockVisibility.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData object itself is passed; with no model it is null.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when no model is set.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.getBlockVisibility()
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
