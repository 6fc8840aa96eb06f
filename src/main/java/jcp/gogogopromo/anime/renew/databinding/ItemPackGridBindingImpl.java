/*
 * Binds a pack grid item layout to a PackViewModel. The constructor maps the inflated views,
 * clears their tags and marks everything dirty. After that, setModel and the LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the instance lock, re-reads only the LiveData sources whose bits are set,
 * re-registers their observers, and writes text and the status background into the views. The four
 * LiveData sources are local fields 0 to 3, matching bits 0x1 to 0x8; 0x10 means a new model and
 * 0x20 a full invalidation.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class ItemPackGridBindingImpl extends ItemPackGridBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here so mapBindings places
        // them at a fixed slot; episode_wrap goes to slot 4, which the private constructor passes
        // up as episodeWrap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_wrap, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPackGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the bound text views, and 4 is
        // the id-only episode_wrap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPackGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per LiveData source read in
        // executeBindings. Slot order matters here: bindings[2] is packReleased, bindings[3] is
        // packStatus and bindings[1] is packTitle.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared after mapBindings has used them to locate the bound views, so the
        // views keep no binding markers.
        this.mboundView0.setTag(null);
        this.packReleased.setTag(null);
        this.packStatus.setTag(null);
        this.packTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled from the model before any model or
        // LiveData change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20, the full-rebind bit, rather than ORing it in. Every mask
                // tested in executeBindings includes 0x20, so each LiveData is re-read and each
                // view rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the initial all-ones value
            // also counts until the first bind clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id leaves the state untouched and returns false, so
        // the caller learns the variable is not part of this layout.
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
            // Bit 0x10 is part of every per-source mask, so after a model swap all four LiveData
            // are looked up again on the new model and their observers re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear about the model property first, then the rebind that
        // applies it is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0
        // title, 1 released, 2 status background, 3 status. Returning true makes the base class
        // request a rebind.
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
        // LiveData changes arrive as BR._all, so only that id sets the title bit 0x1; any other id
        // returns false and causes no rebind.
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
        // Copying and then clearing the flags under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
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

        // 0x3f covers all six bits. Each inner mask joins one source bit with 0x10 and 0x20. For
        // example, a title-only change leaves 0x1, which matches 0x31 but not 0x32, 0x34 or 0x38,
        // so only packTitle is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.packTitle
                    modelGetPackTitle1 = model.getPackTitle();
                }
                // This runs even when the model is null, passing null so any observer on a
                // previous LiveData is dropped; the title then stays null and the view gets null
                // text.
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
                // For the background, the LiveData object itself is what setMutableBackground
                // receives below, not its current value.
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
        // A view is written only when its source bit, the model bit or the full-rebind bit is set.
        // These masks match those of the read phase, so each write uses a value read in this same
        // pass.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packReleased, modelGetPackReleased);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packStatus, modelGetPackStatusGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // packStatus takes its text and its background from separate sources, so a change to
            // one of them refreshes only that aspect of the view.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.packStatus, modelGetStatusBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {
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
