/*
 * Connects an EpisodePagedViewModel to the wide-screen episode layout by recording which inputs
 * changed as bits in mDirtyFlags and re-applying only those inputs on the next rebind. setModel
 * and the four LiveData change callbacks set bits under the object lock and ask for a rebind.
 * executeBindings then takes and clears the mask, rereads the needed model values, re-registers
 * the LiveData observers in slots 0 to 3, and pushes the values to the views through the
 * BindingAdaptersKt helpers. The constructor maps 23 views from the inflated tree, hands them to
 * FragmentEpisodeBinding and forces a first full pass with invalidateAll.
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
 * Binding for layout-sw600dp/fragment_episode: the model's block visibility to the four block views, its
 * adapter to the list, its loading visibility to the progress bar, and the my-list label and
 * selected state to the mylist button.
 */
public class FragmentEpisodeBindingSw600dpImpl extends FragmentEpisodeBinding {

    /**
     * Null because the layout has no included layouts that need a binding of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have an id but no binding expression to their slots
        // in the bindings array. Slots 8 to 22 follow the bound views at 0 to 7, so mapBindings is
        // given an array size of 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar_wrap, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.pack_thumb, 11);
        sViewsWithIds.put(R.id.pack_title, 12);
        sViewsWithIds.put(R.id.pack_atype, 13);
        sViewsWithIds.put(R.id.pack_status, 14);
        sViewsWithIds.put(R.id.pack_genre, 15);
        sViewsWithIds.put(R.id.pack_released, 16);
        sViewsWithIds.put(R.id.pack_plot_summary, 17);
        sViewsWithIds.put(R.id.episode_ctrl_wrap, 18);
        sViewsWithIds.put(R.id.jump_button, 19);
        sViewsWithIds.put(R.id.jump_button_text, 20);
        sViewsWithIds.put(R.id.ad_wrap, 21);
        sViewsWithIds.put(R.id.ad, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The progress bar in slot 6 is not among the views handed to the superclass, so this class
     * keeps its own reference for the loading-visibility expression.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    /**
     * mapBindings walks root and fills a 23-slot array indexed as in sViewsWithIds and the
     * bound-view slots. The private constructor then unpacks that array.
     */
    public FragmentEpisodeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches LiveData slots 0 to 3 in
        // onFieldChange and updateLiveDataRegistration. The array indices that follow must stay in
        // the order of the superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            );
        // mapBindings finds bound views by their layout tags, so once they are mapped the tags are
        // cleared. setRootTag then tags the root with this binding.
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mylist.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set all 64 bits. invalidateAll replaces that with 0x20 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough because every mask tested in executeBindings
                // contains bit 5. For example, 0x20 & 0x34 = 0x20, which is nonzero, so the
                // my-list text is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The mask is read under the same lock that the
        // writers hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false, which tells the caller this layout
     * has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel Model) {
        // The model is stored before bit 4 (0x10) is set, so the pass triggered here rereads the
        // adapter and all four LiveData from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when the LiveData in local slot 0 to 3 emits. The slot numbers must match those given
     * to updateLiveDataRegistration in executeBindings. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelGetMylistText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsMylistSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        // Only the whole-object id BR._all marks bit 0x1. Other field ids return false and cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        // Same pattern as above, for slot 1, which holds the loading visibility and sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetMylistText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetMylistText, int fieldId) {
        // Slot 2 holds the my-list text and sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMylistSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsMylistSelected, int fieldId) {
        // Slot 3 holds the my-list selected state and sets bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetMylistText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsMylistSelected = null;
        jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedListAdapter modelGetAdapter = null;
        // mModel is read once into a local, so every expression in this pass works on the same
        // model.
        jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel model = mModel;

        // 0x3f covers all six bits, so this whole read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The adapter is not a LiveData, so it is reread only on a new model (0x10) or a full
            // invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            // Each mask pairs one LiveData bit with bits 4 and 5. With a null model the local
            // stays null, and slot 0 is still re-registered with that null.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
                // Re-registering on every read keeps slot 0 observing the LiveData of the current
                // model, so later emissions come back through onFieldChange case 0.
                updateLiveDataRegistration(0, modelGetBlockVisibility);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
                updateLiveDataRegistration(1, modelGetLoadingVisibility);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.getMylistText()
                        modelGetMylistText = model.getMylistText();
                    }
                updateLiveDataRegistration(2, modelGetMylistText);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.isMylistSelected()
                        modelIsMylistSelected = model.isMylistSelected();
                    }
                updateLiveDataRegistration(3, modelIsMylistSelected);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The same block-visibility LiveData drives all four block views.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        // A LiveData firing never reaches this branch. Only setModel or invalidateAll re-applies
        // the adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView6, modelGetLoadingVisibility);
        }
        // The mylist button takes its text and its selected state from separate LiveData with
        // separate bits. For example, dirtyFlags 0x8 passes the 0x38 test but not the 0x34 test,
        // so only the selected state is re-applied.
        if ((dirtyFlags & 0x34L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableText(this.mylist, modelGetMylistText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableSelected(this.mylist, modelIsMylistSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getBlockVisibility()
        flag 1 (0x2L): model.getLoadingVisibility()
        flag 2 (0x4L): model.getMylistText()
        flag 3 (0x8L): model.isMylistSelected()
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
