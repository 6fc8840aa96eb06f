/*
 * Binds one pack list item's views to a PackViewModel: a thumbnail image and the title, dub,
 * status and released text views under a root ConstraintLayout. Setting the model, or a change to
 * any of its five LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. Bits 0-4 match the local field ids used with
 * updateLiveDataRegistration and onFieldChange, bit 5 marks a new model, and bit 6 is the full
 * refresh that invalidateAll sets, which the constructor calls so the first pass fills every view.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;

/**
 * The item views it writes, such as packDub and packTitle, are fields inherited from
 * ItemPackBinding; only the root is held here.
 */
public class ItemPackBindingLongImpl extends ItemPackBinding  {

    /**
     * Both tables stay null: the layout includes no other layouts and lists no extra views by id,
     * so mapBindings fills its array only from the bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped array; kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * mapBindings walks root into an array of 6 views, which the private constructor then unpacks
     * by index.
     */
    public ItemPackBindingLongImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * 5 is the local field count, one slot per observed LiveData (ids 0-4). Slots 1-5 go to the
     * superclass in the order its constructor declares them. The view tags are then cleared, the
     * root is tagged with this binding, and invalidateAll sets flag 0x40 so the first
     * executeBindings refreshes every view.
     */
    private ItemPackBindingLongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.packDub.setTag(null);
        this.packReleased.setTag(null);
        this.packStatus.setTag(null);
        this.packThumb.setTag(null);
        this.packTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the bits. 0x40 is in every mask in executeBindings, so the next
     * pass re-reads the model and all five values. The field's all-ones start value is overwritten
     * here, because the constructor calls this method.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is between a change and the executeBindings pass that
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id leaves the binding untouched and returns false. A
     * value for BR.model that is not a PackViewModel fails the cast with ClassCastException.
     */
    @Override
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

    /**
     * Stores the model, sets flag 0x20 and notifies BR.model listeners before requesting a rebind.
     * Since 0x20 is in all five masks, a new model makes the next pass re-fetch and re-register
     * every LiveData. With null, every view gets visibility 0 or null text.
     */
    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.pack.PackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 packDub, 1 packTitle, 2
     * packReleased, 3 statusBackground, 4 packStatus. A true result lets the base class request a
     * rebind. Any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetPackDub((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetPackTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelGetPackReleased((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelGetStatusBackground((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeModelGetPackStatus((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 dirty only for the BR._all notice that a LiveData change sends; any other field
     * id is ignored.
     */
    private boolean onChangeModelGetPackDub(androidx.lifecycle.MutableLiveData<Integer> ModelGetPackDub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1, title; same BR._all rule.
     */
    private boolean onChangeModelGetPackTitle(androidx.lifecycle.MutableLiveData<String> ModelGetPackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, released text.
     */
    private boolean onChangeModelGetPackReleased(androidx.lifecycle.MutableLiveData<String> ModelGetPackReleased, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3, status background.
     */
    private boolean onChangeModelGetStatusBackground(androidx.lifecycle.MutableLiveData<Integer> ModelGetStatusBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4, status text.
     */
    private boolean onChangeModelGetPackStatus(androidx.lifecycle.MutableLiveData<String> ModelGetPackStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request, not inside the setters. mDirtyFlags is copied and zeroed under
     * the lock, so a change that arrives mid-pass sets fresh bits for the next pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetPackTitleGet = null;
        int modelGetPackDubGetValue = 0;
        jcp.gogogopromo.anime.renew.ui.pack.PackViewModel model = mModel;
        java.lang.Integer modelGetStatusBackgroundGetValue = null;
        java.lang.String modelGetPackReleasedGet = null;
        androidx.lifecycle.MutableLiveData<String> modelGetPackTitle = null;
        java.lang.String modelGetPackStatusGet = null;
        androidx.lifecycle.MutableLiveData<String> modelGetPackReleased = null;
        androidx.lifecycle.MutableLiveData<Integer> modelGetStatusBackground = null;
        androidx.lifecycle.MutableLiveData<String> modelGetPackStatus = null;
        androidx.lifecycle.MutableLiveData<Integer> modelGetPackDub = null;

        // 0x7f covers all seven bits. Each inner mask is the value's own bit plus 0x20 (new model)
        // and 0x40 (full refresh), e.g. 0x61 = 0x40 | 0x20 | 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: only packDub changes, so the bits are 0x1. 0x1 & 0x61 is nonzero while the
            // other four masks give 0, so only this block and the visibility update run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.packDub
                        modelGetPackDub = model.getPackDub();
                    }
                    // Runs even when the model is null, so slot 0 always follows the current
                    // LiveData; passing null drops the old observation.
                    updateLiveDataRegistration(0, modelGetPackDub);


                    // safeUnbox turns a null Integer into 0, so a missing LiveData or unset value
                    // both leave 0.
                    if (modelGetPackDub != null) {
                        // read model.packDub.getValue()
                        modelGetPackDubGetValue = ViewDataBinding.safeUnbox(modelGetPackDub.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.packTitle
                        modelGetPackTitle = model.getPackTitle();
                    }
                    updateLiveDataRegistration(1, modelGetPackTitle);


                    if (modelGetPackTitle != null) {
                        // read model.packTitle.getValue()
                        modelGetPackTitleGet = modelGetPackTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.packReleased
                        modelGetPackReleased = model.getPackReleased();
                    }
                    updateLiveDataRegistration(2, modelGetPackReleased);


                    if (modelGetPackReleased != null) {
                        // read model.packReleased.getValue()
                        modelGetPackReleasedGet = modelGetPackReleased.getValue();
                    }
            }
            // The statusBackground LiveData object itself, not its value, is what reaches the
            // background adapter below.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.statusBackground
                        modelGetStatusBackground = model.getStatusBackground();
                    }
                    updateLiveDataRegistration(3, modelGetStatusBackground);


                    if (modelGetStatusBackground != null) {
                        // read model.statusBackground.getValue()
                        modelGetStatusBackgroundGetValue = modelGetStatusBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.packStatus
                        modelGetPackStatus = model.getPackStatus();
                    }
                    updateLiveDataRegistration(4, modelGetPackStatus);


                    if (modelGetPackStatus != null) {
                        // read model.packStatus.getValue()
                        modelGetPackStatusGet = modelGetPackStatus.getValue();
                    }
            }
        }
        // Views are written only after all reads, each when its own mask matches, so unchanged
        // views are left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            // The dub value is used directly as a View visibility constant; 0, also the null
            // fallback, is View.VISIBLE.
            this.packDub.setVisibility(modelGetPackDubGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packReleased, modelGetPackReleasedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packStatus, modelGetPackStatusGet);
        }
        // Receives the MutableLiveData object, which is null when the model is null.
        if ((dirtyFlags & 0x68L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.packStatus, modelGetStatusBackground);
        }
        // The title feeds both the thumbnail's content description and the title text.
        if ((dirtyFlags & 0x62L) != 0) {

            // The description is set only when the build SDK int is at least 4; the title text is
            // set regardless.
            if(getBuildSdkInt() >= 4) {
                this.packThumb.setContentDescription(modelGetPackTitleGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, modelGetPackTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.packDub
        flag 1 (0x2L): model.packTitle
        flag 2 (0x4L): model.packReleased
        flag 3 (0x8L): model.statusBackground
        flag 4 (0x10L): model.packStatus
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
