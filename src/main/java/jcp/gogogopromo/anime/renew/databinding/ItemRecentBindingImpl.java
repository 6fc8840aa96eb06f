/*
 * Binds one recent-item row to a RecentViewModel. Setting the model, or a change in either of the
 * model's two LiveData strings, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears those bits under the lock, and updates only the views whose inputs
 * changed. The pack title fills the pack title text and the thumbnail's content description, and
 * the episode title fills the episode title text. Bit 0x1 marks the pack title, 0x2 the episode
 * title, 0x4 a new model, and 0x8 a full invalidation.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class ItemRecentBindingImpl extends ItemRecentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 4 to 7 hold views that are kept as
     * fields but have no bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor. For example, slot 5
        // is cast to the arrow ImageView and slot 7 to the thumb_wrap RelativeLayout.
        sViewsWithIds.put(R.id.pack_wrap, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.episode_wrap, 6);
        sViewsWithIds.put(R.id.thumb_wrap, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 3, the root and the three views with bound
        // expressions, plus slots 4 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, which are local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The tags served only to locate these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packThumb.setTag(null);
        this.packTitle.setTag(null);
        setRootTag(root);
        // Invalidation leaves 0x8 set, so the first executeBindings runs both the pack and the
        // episode branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. That is enough because 0x8 lies in both masks 0xd
                // and 0xe, so every view is rewritten.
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.model == variableId) {
            // A null model passes the cast. An object of another type throws ClassCastException.
            setModel((jcp.gogogopromo.anime.renew.ui.recent.RecentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.recent.RecentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model makes executeBindings fetch both
            // LiveData objects from it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 for the pack title and 1
        // for the episode title. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetPackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelGetEpisodeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetPackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackTitle, int fieldId) {
        // Only the whole-object change id BR._all marks the pack title dirty. Returning true tells
        // the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetEpisodeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetEpisodeTitle, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetPackTitleGetValue = null;
        jcp.gogogopromo.anime.renew.ui.recent.RecentViewModel model = mModel;
        java.lang.String modelGetEpisodeTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetEpisodeTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the pack title changed, the model changed, or
            // everything was invalidated. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0, so the
            // pack title is neither read nor written.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.getPackTitle()
                    modelGetPackTitle = model.getPackTitle();
                }
                // Slot 0 now observes the current model's pack title LiveData, or null when there
                // is no model.
                updateLiveDataRegistration(0, modelGetPackTitle);


                // With no model or no LiveData the value stays null, and null is then written to
                // the views.
                if (modelGetPackTitle != null) {
                    // read model.getPackTitle().getValue()
                    modelGetPackTitleGetValue = modelGetPackTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.getEpisodeTitle()
                    modelGetEpisodeTitle = model.getEpisodeTitle();
                }
                updateLiveDataRegistration(1, modelGetEpisodeTitle);


                if (modelGetEpisodeTitle != null) {
                    // read model.getEpisodeTitle().getValue()
                    modelGetEpisodeTitleGetValue = modelGetEpisodeTitle.getValue();
                }
            }
        }
        // This uses the same mask as the read above, so a view is written only when its value was
        // just read. Otherwise the local null would blank it.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, modelGetEpisodeTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.packThumb.setContentDescription(modelGetPackTitleGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, modelGetPackTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.packTitle
        flag 1 (0x2L): model.episodeTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
