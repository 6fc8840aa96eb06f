/*
 * Generated data-binding code that shows a PackViewModel in the pack item. Five observed LiveData
 * values feed the dub label's visibility, the title text (also used as the thumbnail's content
 * description), the release text, and the status text and background. setModel and invalidateAll
 * set dirty bits and request a rebind, and onFieldChange sets one bit per LiveData when its value
 * changes. executeBindings takes and clears the bits, re-reads and re-registers only the affected
 * LiveData, then writes the views. Outside its initializer, mDirtyFlags is only touched under the
 * object's monitor.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;

public class ItemPackBindingImpl extends ItemPackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is mapped by id alone; mapBindings finds every slot through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout has no field in the base class, so it is held here so that its tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root, 1 thumbnail, 2 title, 3 dub, 4 status, 5 released.
        // The private constructor casts them in the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable local fields, one per LiveData slot 0–4.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packDub.setTag(null);
        this.packReleased.setTag(null);
        this.packStatus.setTag(null);
        this.packThumb.setTag(null);
        this.packTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x40, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every bind mask, so setting it alone makes the next pass
                // re-read all five values.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x20 is also in every mask, so replacing the model, even with null, re-reads and
            // re-registers all five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 dub, 1 title, 2 released, 3 status
        // background, 4 status text. Each handler marks its bit, 0x1 through 0x10, only for
        // BR._all and then returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetPackDub((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetPackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelGetPackReleased((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelGetStatusBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelGetPackStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetPackDub(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetPackDub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetPackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetPackReleased(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackReleased, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetStatusBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetStatusBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetPackStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetPackStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // new bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetPackTitleGetValue = null;
        java.lang.Integer modelGetPackDubGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackTitle = null;
        java.lang.String modelGetPackReleasedGetValue = null;
        java.lang.Integer modelGetStatusBackgroundGetValue = null;
        jcp.gogogopromo.anime.renew.ui.pack.PackViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackReleased = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetPackDub = null;
        java.lang.String packStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPackStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetStatusBackground = null;

        // 0x7f is all seven bits. Each inner mask is the field's own bit plus 0x60 (model and
        // invalidate). Example: the status background changes, so dirtyFlags is 0x8. Only 0x68
        // matches, so only that LiveData is re-read and only setMutableBackground runs, leaving
        // the status text as it is.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.getPackDub()
                        modelGetPackDub = model.getPackDub();
                    }
                    // Moves observer slot 0 to the current dub LiveData. A null model leaves the
                    // slot null, and every value below stays null.
                    updateLiveDataRegistration(0, modelGetPackDub);


                if (modelGetPackDub != null) {
                    // read model.getPackDub().getValue()
                    modelGetPackDubGetValue = modelGetPackDub.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.getPackTitle()
                        modelGetPackTitle = model.getPackTitle();
                    }
                    updateLiveDataRegistration(1, modelGetPackTitle);


                if (modelGetPackTitle != null) {
                    // read model.getPackTitle().getValue()
                    modelGetPackTitleGetValue = modelGetPackTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.getPackReleased()
                        modelGetPackReleased = model.getPackReleased();
                    }
                    updateLiveDataRegistration(2, modelGetPackReleased);


                if (modelGetPackReleased != null) {
                    // read model.getPackReleased().getValue()
                    modelGetPackReleasedGetValue = modelGetPackReleased.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.getStatusBackground()
                        modelGetStatusBackground = model.getStatusBackground();
                    }
                    updateLiveDataRegistration(3, modelGetStatusBackground);


                if (modelGetStatusBackground != null) {
                    // read model.getStatusBackground().getValue()
                    modelGetStatusBackgroundGetValue = modelGetStatusBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.getPackStatus()
                        modelGetPackStatus = model.getPackStatus();
                    }
                    updateLiveDataRegistration(4, modelGetPackStatus);


                if (modelGetPackStatus != null) {
                    // read model.getPackStatus().getValue()
                    packStatusGetValue = modelGetPackStatus.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so with no model or no
            // value the dub label is shown. Otherwise the LiveData's value is used as the
            // visibility constant.
            this.packDub.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(modelGetPackDubGetValue));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packReleased, modelGetPackReleasedGetValue);
        }
        // Status text (bit 0x10) and status background (bit 0x8) use separate masks, so changing
        // one does not rewrite the other. The background adapter gets the LiveData object, not its
        // value.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packStatus, packStatusGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.packStatus, modelGetStatusBackground);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The content description is set only when the build SDK level is at least 4, while
            // the title text below is always set; both use the same title value.
            if (getBuildSdkInt() >= 4) {
                this.packThumb.setContentDescription(modelGetPackTitleGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, modelGetPackTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.PackDub
        flag 1 (0x2L): model.PackTitle
        flag 2 (0x4L): model.PackReleased
        flag 3 (0x8L): model.StatusBackground
        flag 4 (0x10L): model.PackStatus
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
