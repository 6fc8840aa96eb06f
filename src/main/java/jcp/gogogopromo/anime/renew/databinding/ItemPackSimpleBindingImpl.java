/*
 * Binds a simple pack item layout, a thumbnail plus title, release and status texts, to a
 * PackViewModel. The constructor maps the views, clears their tags and requests a full bind.
 * setModel sets bit 0x10 and each LiveData change callback sets its own bit from 0x1 to 0x8; both
 * then ask for a rebind. executeBindings swaps out the bits under the lock, re-reads and
 * re-observes only the affected LiveData, and writes the texts, the status background and the
 * thumbnail's content description. mDirtyFlags is the only state shared between the callbacks and
 * the bind pass, and every access to it is synchronized.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class ItemPackSimpleBindingImpl extends ItemPackSimpleBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // episode_wrap has an id but no expression, so it is registered to land at slot 5 and is
        // passed to the base class as episodeWrap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_wrap, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPackSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is packThumb, 2 is packTitle, 3 is packReleased, 4 is
        // packStatus and 5 is episode_wrap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPackSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData sources. The casts follow the slot layout above, so
        // reordering the layout's bound views changes which index each field must take.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared so none is left on them.
        this.mboundView0.setTag(null);
        this.packReleased.setTag(null);
        this.packStatus.setTag(null);
        this.packThumb.setTag(null);
        this.packTitle.setTag(null);
        setRootTag(root);
        // An immediate full invalidation makes the first frame reflect the model without waiting
        // for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces all pending bits with the full-rebind bit. Because every
                // mask below includes 0x20, this one bit is enough to refresh every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction (all bits set) until a bind pass clears the flags,
            // and again whenever a setter or callback adds a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false without touching the binding.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.pack.PackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.pack.PackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is inside all four source masks (0x31, 0x32, 0x34, 0x38), so a new model
            // makes every LiveData be fetched from it and re-observed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * The switch maps the registration index back to its source: 0 title, 1 released, 2 status
     * background, 3 status; an unknown index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetPackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelGetPackReleased((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelGetStatusBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelGetPackStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetPackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackTitle, int fieldId) {
        // Only the BR._all notification that LiveData changes produce marks the title dirty; other
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetPackReleased(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackReleased, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetStatusBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetStatusBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetPackStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackStatus, int fieldId) {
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
        // The snapshot-and-clear under the lock keeps concurrent flag updates for the next pass
        // rather than dropping them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jcp.gogogopromo.anime.renew.ui.pack.PackViewModel model = mModel;
        java.lang.String modelGetPackTitle = null;
        java.lang.String modelGetPackReleased = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetStatusBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackTitle1 = null;
        java.lang.String modelGetPackStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackReleased1 = null;

        // For example, after setModel the flags hold 0x10, which matches all four masks, so every
        // source is re-read. After a status-only change they hold 0x8, which matches only 0x38.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.packTitle
                    modelGetPackTitle1 = model.getPackTitle();
                }
                // With a null model, null is registered, which drops the old observer; the title
                // and content description then become null.
                updateLiveDataRegistration(0, modelGetPackTitle1);
                if (modelGetPackTitle1 != null) {
                    // read model.packTitle.getValue()
                    modelGetPackTitle = modelGetPackTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.packReleased
                    modelGetPackReleased1 = model.getPackReleased();
                }
                updateLiveDataRegistration(1, modelGetPackReleased1);
                if (modelGetPackReleased1 != null) {
                    // read model.packReleased.getValue()
                    modelGetPackReleased = modelGetPackReleased1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.statusBackground
                    modelGetStatusBackground = model.getStatusBackground();
                }
                // The background LiveData itself, not its value, is passed on to
                // setMutableBackground.
                updateLiveDataRegistration(2, modelGetStatusBackground);
                if (modelGetStatusBackground != null) {
                    // read model.statusBackground.getValue()
                    modelGetStatusBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.packStatus
                    modelGetPackStatus = model.getPackStatus();
                }
                updateLiveDataRegistration(3, modelGetPackStatus);
                if (modelGetPackStatus != null) {
                    // read model.packStatus.getValue()
                    modelGetPackStatusGetValue = modelGetPackStatus.getValue();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched in a pass that just
        // read its value.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packReleased, modelGetPackReleased);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packStatus, modelGetPackStatusGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // packStatus's text and background come from separate sources with separate bits, so
            // each refreshes on its own.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.packStatus, modelGetStatusBackground);
        }
        // The title bit drives two views: the title text and the thumbnail's content description.
        if ((dirtyFlags & 0x31L) != 0) {
            // The content description is set only when getBuildSdkInt() reports 4 or higher;
            // otherwise only the title text is updated.
            if (getBuildSdkInt() >= 4) {
                this.packThumb.setContentDescription(modelGetPackTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, modelGetPackTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.packTitle
        flag 1 (0x2L): model.packReleased
        flag 2 (0x4L): model.statusBackground
        flag 3 (0x8L): model.packStatus
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
