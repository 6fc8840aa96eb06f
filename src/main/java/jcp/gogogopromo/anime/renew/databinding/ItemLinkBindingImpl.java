/*
 * Generated data-binding code that pushes four LiveData values from a LinkViewModel into the link
 * item's views. setModel and invalidateAll set dirty bits in mDirtyFlags and request a rebind.
 * When an observed LiveData changes, onFieldChange sets that field's bit. executeBindings then
 * takes and clears the bits, re-reads and re-registers only the affected LiveData, and writes
 * linkTitle and linkRecommended. Outside its initializer, mDirtyFlags is only touched while
 * holding the object's monitor.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class ItemLinkBindingImpl extends ItemLinkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the arrow ImageView, found by id rather than by a binding tag, slot 3 in the bindings
     * array; slot 0 is the root and slots 1 and 2 are the two TextViews.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public ItemLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 4-slot array; the private
        // constructor casts each slot, so a layout whose views have other types fails with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching LiveData slots 0–3 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.linkRecommended.setTag(null);
        this.linkTitle.setTag(null);
        this.packWrap.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x20, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of OR-ing is enough because every bind mask in executeBindings
        // (0x31, 0x32, 0x34, 0x38) contains that bit.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Any id other than BR.model returns false, meaning this binding has no such variable; a
        // wrongly typed model value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.link.LinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.link.LinkViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every bind mask, so a new model, or null, makes the next pass fetch
            // all four LiveData and move each observer to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 recommended
        // text, 2 background, 3 visibility. Returning true requests a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetLinkTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelGetLinkRecommended((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelGetLinkRecommendedBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelGetLinkRecommendedVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetLinkTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetLinkTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and any other field id is ignored.
        // The three handlers below do the same for 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLinkRecommended(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGetLinkRecommended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLinkRecommendedBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLinkRecommendedBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLinkRecommendedVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLinkRecommendedVisibility, int fieldId) {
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
        // Reading and clearing in one locked step means a change that lands while views are being
        // written sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetLinkTitleGetValue = null;
        java.lang.Integer modelGetLinkRecommendedBackgroundGetValue = null;
        java.lang.String modelGetLinkRecommendedGetValue = null;
        jcp.gogogopromo.anime.renew.ui.link.LinkViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLinkRecommendedVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLinkRecommendedBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetLinkTitle = null;
        java.lang.Integer modelGetLinkRecommendedVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetLinkRecommended = null;

        // 0x3f covers all six bits. Each inner mask is the field's own bit plus 0x10 (model) and
        // 0x20 (invalidate). Example: only the title changed, so dirtyFlags is 0x1; 0x1 & 0x31 is
        // nonzero and the title is re-read, while 0x32, 0x34 and 0x38 give zero and those views
        // are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.getLinkTitle()
                        modelGetLinkTitle = model.getLinkTitle();
                    }
                    // Moves observer slot 0 to the current title LiveData. With a null model the
                    // slot gets null and the title text is set to null below.
                    updateLiveDataRegistration(0, modelGetLinkTitle);


                if (modelGetLinkTitle != null) {
                    // read model.getLinkTitle().getValue()
                    modelGetLinkTitleGetValue = modelGetLinkTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.getLinkRecommended()
                        modelGetLinkRecommended = model.getLinkRecommended();
                    }
                    updateLiveDataRegistration(1, modelGetLinkRecommended);


                if (modelGetLinkRecommended != null) {
                    // read model.getLinkRecommended().getValue()
                    modelGetLinkRecommendedGetValue = modelGetLinkRecommended.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.getLinkRecommendedBackground()
                        modelGetLinkRecommendedBackground = model.getLinkRecommendedBackground();
                    }
                    updateLiveDataRegistration(2, modelGetLinkRecommendedBackground);


                if (modelGetLinkRecommendedBackground != null) {
                    // read model.getLinkRecommendedBackground().getValue()
                    modelGetLinkRecommendedBackgroundGetValue = modelGetLinkRecommendedBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.getLinkRecommendedVisibility()
                        modelGetLinkRecommendedVisibility = model.getLinkRecommendedVisibility();
                    }
                    updateLiveDataRegistration(3, modelGetLinkRecommendedVisibility);


                if (modelGetLinkRecommendedVisibility != null) {
                    // read model.getLinkRecommendedVisibility().getValue()
                    modelGetLinkRecommendedVisibilityGetValue = modelGetLinkRecommendedVisibility.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkRecommended, modelGetLinkRecommendedGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The background and visibility adapters receive the MutableLiveData itself rather
            // than its value, and they get null when there is no model.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableBackground(this.linkRecommended, modelGetLinkRecommendedBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.linkRecommended, modelGetLinkRecommendedVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, modelGetLinkTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.LinkTitle
        flag 1 (0x2L): model.LinkRecommended
        flag 2 (0x4L): model.LinkRecommendedBackground
        flag 3 (0x8L): model.LinkRecommendedVisibility
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
