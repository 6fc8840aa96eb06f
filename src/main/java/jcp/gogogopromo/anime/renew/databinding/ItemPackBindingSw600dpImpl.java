/*
 * Connects a pack item laid out as a ConstraintLayout with a thumbnail and title, dub, status and
 * released text views to a PackViewModel. Assigning the model or a change in one of its five
 * LiveData values ORs a bit into mDirtyFlags and requests a rebind. executeBindings then swaps
 * those bits for zero under the lock and rewrites only the matching views. Bits 0-4 are the local
 * field ids passed to updateLiveDataRegistration and onFieldChange, bit 5 flags a new model, and
 * bit 6 is the refresh-everything bit from invalidateAll, which the constructor invokes so the
 * first pass populates all views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;

/**
 * The views written below, such as packStatus and packThumb, are fields inherited from
 * ItemPackBinding; this class holds only the root.
 */
public class ItemPackBindingSw600dpImpl extends ItemPackBinding  {

    /**
     * Left null: there are no included layouts and no extra id-only views, so mapBindings fills
     * its array only from the bound views.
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
     * The array's slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * mapBindings turns root into an array of 6 views for the private constructor to unpack by
     * index.
     */
    public ItemPackBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * 5 is the number of observed local fields, LiveData ids 0-4. Array slots 1-5 are handed to
     * the superclass in its declared order. Tags are then cleared, the root is tagged with this
     * binding, and invalidateAll schedules a full first pass.
     */
    private ItemPackBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
     * Assigns 0x40 instead of ORing it. Every executeBindings mask contains 0x40, so all five
     * values are re-read. This also overwrites the all-ones start value when called from the
     * constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set dirty bit counts as a pending update until executeBindings zeroes the bits.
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
     * Returns false and changes nothing for ids other than BR.model. A non-PackViewModel value for
     * BR.model throws ClassCastException at the cast.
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
     * Flag 0x20 appears in all five masks, so a new model, or null, makes the next pass fetch and
     * re-register every LiveData. With null, each text becomes null and dub visibility 0.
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
     * The switch index is the id used with updateLiveDataRegistration: 0 dub, 1 title, 2 released,
     * 3 status background, 4 status. Returning true lets the base class schedule a rebind. Unknown
     * ids return false.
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
     * Sets bit 0 only for BR._all, the id a LiveData change reports; other ids return false.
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
     * Bit 1 for the title.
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
     * Bit 2 for the released text.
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
     * Bit 3 for the status background.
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
     * Bit 4 for the status text.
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
     * Happens on the rebind request rather than in the setters. Copying and zeroing mDirtyFlags
     * under the lock keeps a change made during the pass for the next one.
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

        // 0x7f is all seven bits. Each inner mask combines one value bit with 0x20 and 0x40, e.g.
        // 0x64 = 0x40 | 0x20 | 0x4.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: setModel gives bits 0x20, which matches 0x61 and the four other masks, so
            // all five blocks run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.packDub
                        modelGetPackDub = model.getPackDub();
                    }
                    // Called even with a null model so slot 0 tracks the current LiveData,
                    // dropping any earlier one.
                    updateLiveDataRegistration(0, modelGetPackDub);


                    // A null Integer unboxes to 0 via safeUnbox.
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
            // This block passes the LiveData object itself, not its value, on to the background
            // adapter.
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
            // Example: only the status text changes, giving bits 0x10, so just this block and the
            // status setText run.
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
        // Reads are finished before any view is written. Each write is gated by its own mask.
        if ((dirtyFlags & 0x61L) != 0) {

            // The Integer is applied as a visibility constant; the 0 fallback equals View.VISIBLE.
            this.packDub.setVisibility(modelGetPackDubGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packReleased, modelGetPackReleasedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packStatus, modelGetPackStatusGet);
        }
        // Given the MutableLiveData, which is null if the model is null.
        if ((dirtyFlags & 0x68L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.packStatus, modelGetStatusBackground);
        }
        // One title value drives both the thumbnail's content description and the title text.
        if ((dirtyFlags & 0x62L) != 0) {

            // The content description is written only when the build SDK int is at least 4.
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
