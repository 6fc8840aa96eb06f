/*
 * Keeps the version row's text view in step with the model's text LiveData. setModel and
 * invalidateAll set dirty bits under the object lock and ask for a rebind. executeBindings later
 * takes and clears those bits, re-registers an observer on model.getText() as local field 0, and
 * writes that LiveData's current value into the text view. When the LiveData changes,
 * onFieldChange sets bit 0x1 so the next pass reads the new value. The logo ImageView is only
 * looked up by id here.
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
 * Binds a SimpleViewModel's text to the version row.
 */
public class ItemEtcLogoBindingImpl extends ItemEtcLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo has no binding expression, so it is found by id and stored in slot 2 of the
        // bindings array; mapBindings fills slots 0 and 1 with the root and the bound text view.
        sViewsWithIds.put(R.id.logo, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEtcLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills: root, text and logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEtcLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, the text LiveData watched as field 0; the
        // casts rely on slot 2 holding an ImageView and slot 1 a TextView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.text.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root finds it.
        setRootTag(root);
        // Forces a first pass even before a model is set; with no model that pass writes null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since any bit in mask 0x7 already triggers the whole
                // read-and-set pass.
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
        // Only the model variable belongs to this layout; any other id returns false, so the
        // caller knows it was not applied.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel Model) {
        // Assigned before the dirty bit is set, so a pass that sees bit 0x2 reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetText, int fieldId) {
        // Only a whole-value change (BR._all), which is what a LiveData update reports, marks bit
        // 0x1; returning true asks for a rebind.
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
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetText = null;
        java.lang.String modelGetTextGetValue = null;
        jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.getText()
                        modelGetText = model.getText();
                    }
                // Runs even when modelGetText is null, which drops the observer left on an old
                // model's LiveData; with a new LiveData, later values reach onChangeModelGetText.
                updateLiveDataRegistration(0, modelGetText);

                if (modelGetText != null) {
                    // read model.getText().getValue()
                    modelGetTextGetValue = modelGetText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null LiveData value writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelGetTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getText()
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
