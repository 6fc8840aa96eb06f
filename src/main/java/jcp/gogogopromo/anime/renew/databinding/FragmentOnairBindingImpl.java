/*
 * Concrete binding for fragment_onair that keeps dirty bits in mDirtyFlags. Bit 0x1 marks a change
 * in the block-visibility LiveData, 0x2 a change in the loading-visibility LiveData, 0x4 a new
 * model and 0x8 a full rebind. setModel and the two LiveData observers set bits and request a
 * rebind. executeBindings clears the mask, then refreshes the four block views and the progress
 * bar based on which masks match. The two LiveData are registered as local fields 0 and 1 and
 * routed back through onFieldChange.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class FragmentOnairBindingImpl extends FragmentOnairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots for views that have ids. Slots 0 to 5 (root, four blocks, progress bar)
        // are not listed because mapBindings finds them by their layout tags.
        sViewsWithIds.put(R.id.toolbar_wrap, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.onair_button, 9);
        sViewsWithIds.put(R.id.mylist_button, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.ad_wrap, 13);
        sViewsWithIds.put(R.id.ad, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public FragmentOnairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 through 14, the highest being the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for block visibility and 1 for loading visibility.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // These clear the tags mapBindings used for lookup on the tag-located views.
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches both 0xd and 0xe, so every view is bound on the first
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled. Other ids return false, and a value of the wrong type fails
        // the cast.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing preserves any pending LiveData bits.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The numbers here must match the indices passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        // Only BR._all, which LiveData observers report, marks the block bit and triggers a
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
        // Same as above, but for the loading LiveData and bit 0x2.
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
            // The mask is taken and reset under the lock, so changes that arrive later set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel model = mModel;

        // Mask 0xd covers block, model and full rebind. For example, a loading-only change (0x2)
        // gives 0x2 & 0xd = 0, so the blocks are left alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.getBlockVisibility()
                    modelGetBlockVisibility = model.getBlockVisibility();
                }
                // This swaps observation to the current model's LiveData, or clears it when the
                // model is null.
                updateLiveDataRegistration(0, modelGetBlockVisibility);


                if (modelGetBlockVisibility != null) {
                    // read model.getBlockVisibility().getValue()
                    modelGetBlockVisibility.getValue();
                }
        }
        // Mask 0xe covers loading, model and full rebind. For example, a block-only change (0x1)
        // gives 0x1 & 0xe = 0, so the progress bar is skipped.
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.getLoadingVisibility()
                    modelGetLoadingVisibility = model.getLoadingVisibility();
                }
                updateLiveDataRegistration(1, modelGetLoadingVisibility);


                if (modelGetLoadingVisibility != null) {
                    // read model.getLoadingVisibility().getValue()
                    modelGetLoadingVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All four blocks share one LiveData, so they always receive the same visibility
            // source.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The progress bar receives the loading LiveData, which is null when there is no
            // model.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView5, modelGetLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.BlockVisibility
        flag 1 (0x2L): model.LoadingVisibility
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
