/*
 * Binds an EtcViewModel to the etc screen: the four block views take their visibility from the
 * model's blockVisibility LiveData, and the list takes the model's adapter. Setting the model or a
 * change in that LiveData raises bits in mDirtyFlags and schedules a rebind. executeBindings then
 * copies and clears the flags under the instance lock and reapplies only the views whose bits are
 * set. The constructor maps the views, clears their tags and calls invalidateAll so that the first
 * pass always runs.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.util.BindingAdaptersKt;

public class FragmentEtcBindingImpl extends FragmentEtcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get slots 6 to 11 here; slots 0 to 5
        // hold the root and the bound views, which is why mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.buttons_wrap, 6);
        sViewsWithIds.put(R.id.buttons_title, 7);
        sViewsWithIds.put(R.id.export_button, 8);
        sViewsWithIds.put(R.id.import_button, 9);
        sViewsWithIds.put(R.id.ad_wrap, 10);
        sViewsWithIds.put(R.id.ad, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array; the private constructor
        // then casts each slot to the field type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only blockVisibility, registered at index
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tags used to find these views while mapping are cleared once each view is stored in
        // a field.
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind; without it, nothing would be applied until a model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag, which falls inside both masks 0x7 and 0x6, so a full
                // invalidate refreshes both the visibility and the adapter.
                mDirtyFlags = 4L;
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
        // Only BR.model is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type under BR.model throws
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is the Model bit, which falls inside both masks 0x7 and 0x6, so a new model
            // refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and only index 0 is used
        // in this layout.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        // Only a BR._all notification marks the blockVisibility bit. Returning true tells the
        // caller that a rebind is needed.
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
            // The flags are copied and reset while holding the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelGetBlockVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;
        jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel model = mModel;
        jcp.gogogopromo.anime.renew.ui.etc.EtcListAdapter modelGetAdapter = null;

        // Example: when only the LiveData fired, the flags are 0x1. 0x1 & 0x7 is nonzero, so
        // visibility is reapplied, but 0x1 & 0x6 is 0, so the adapter is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read Model.getBlockVisibility()
                    modelGetBlockVisibility = model.getBlockVisibility();
                }
            // This is called even when the model is null, so that slot 0 always follows the
            // current model's LiveData.
            updateLiveDataRegistration(0, modelGetBlockVisibility);


            if (modelGetBlockVisibility != null) {
                // read Model.getBlockVisibility().getValue()
                modelGetBlockVisibilityGetValue = modelGetBlockVisibility.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read Model.getAdapter()
                    modelGetAdapter = model.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData itself is passed, not its value, so a null model hands null to every
            // block.
            BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, the list is given a null adapter.
            BindingAdaptersKt.setAdapter(this.list, modelGetAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.blockVisibility
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
