/*
 * Connects the search fragment's views to a SearchPagedViewModel. The constructor maps the view
 * tree and marks everything dirty, so the first executeBindings pass pushes several values into
 * views: block visibility, loading visibility, both list adapters and the query text. Three
 * LiveData sources (block visibility, loading visibility and query) are watched as local fields
 * 0–2. Their changes, and setModel, set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, reads only what the set bits need, re-registers
 * observers, then updates views. Text typed into searchInput flows the other way, through the
 * inverse listener into model.query.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.BR;
import jcp.gogogopromo.anime.renew.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 9–14 in the bindings
        // array; slots 0–8 hold the root and the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nodata, 9);
        sViewsWithIds.put(R.id.ad_wrap, 10);
        sViewsWithIds.put(R.id.ad, 11);
        sViewsWithIds.put(R.id.search_container, 12);
        sViewsWithIds.put(R.id.search_icon, 13);
        sViewsWithIds.put(R.id.search_close_btn, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Inverse binding for the query: on each text change it reads searchInput's current string and
     * writes it into model.query. It does nothing when the model or its query LiveData is null. It
     * is attached as a text watcher only on a full-rebind pass (flag 0x10).
     */
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.query.value
            String modelQueryValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // model
            jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.query != null
            boolean modelQueryJavaLangObjectNull = false;
            // model.query
            jcp.gogogopromo.anime.renew.ui.SingleLiveEvent<java.lang.String> modelQuery = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelQuery = model.getQuery();
                modelQueryJavaLangObjectNull = (modelQuery) != (null);
                if (modelQueryJavaLangObjectNull) {
                    modelQuery.setValue(((java.lang.String) (modelQueryValue)));
                }
            }
        }
    };
    /**
     * Pending-update bit set, with bits as listed in the flag mapping at the end of the class; -1
     * marks every bit dirty until invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: the root, eight bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields (ids 0–2) this binding can register.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[8]
            );
        // mapBindings located these views by their tags; clearing them leaves the tag slots free.
        this.block1.setTag(null);
        this.block2.setTag(null);
        this.block3.setTag(null);
        this.block4.setTag(null);
        this.defaultList.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass performs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask tested in executeBindings (0x19, 0x1a, 0x18, 0x1c, 0x10) contains
                // 0x10, so this value makes every view update and the watcher install run.
                mDirtyFlags = 0x10L;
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
        if (BR.model == variableId) {
            setModel((jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every model-dependent mask, so a new model refreshes all bound views
            // but does not reinstall the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetBlockVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelGetLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelQuery((jcp.gogogopromo.anime.renew.ui.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetBlockVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetBlockVisibility, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks the field dirty; any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuery(jcp.gogogopromo.anime.renew.ui.SingleLiveEvent<java.lang.String> ModelQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelQueryValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetLoadingVisibility = null;
        jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel model = mModel;
        jcp.gogogopromo.anime.renew.ui.search.SearchListAdapter modelGetDefaultAdapter = null;
        jcp.gogogopromo.anime.renew.ui.SingleLiveEvent<java.lang.String> modelQuery = null;
        java.lang.Integer modelGetLoadingVisibilityValue = null;
        java.lang.Integer modelGetBlockVisibilityValue = null;
        jcp.gogogopromo.anime.renew.ui.pack.PackPagedListAdapter modelGetAdapterValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetBlockVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines block visibility (0x1), model (0x8) and full rebind (0x10). For
            // example, a block-visibility emit sets only 0x1, so only this branch and the four
            // block views run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.getBlockVisibility()
                        modelGetBlockVisibility = model.getBlockVisibility();
                    }
                // Runs even when the LiveData is null, so replacing or clearing the model drops
                // the previous observer in slot 0.
                updateLiveDataRegistration(0, modelGetBlockVisibility);


                if (modelGetBlockVisibility != null) {
                    // read model.getBlockVisibility().getValue()
                    modelGetBlockVisibilityValue = modelGetBlockVisibility.getValue();
                }
            }
            // 0x1a combines loading visibility (0x2), model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.getLoadingVisibility()
                        modelGetLoadingVisibility = model.getLoadingVisibility();
                    }
                updateLiveDataRegistration(1, modelGetLoadingVisibility);


                if (modelGetLoadingVisibility != null) {
                    // read model.getLoadingVisibility().getValue()
                    modelGetLoadingVisibilityValue = modelGetLoadingVisibility.getValue();
                }
            }
            // 0x18 is model or full rebind only: the adapters come from plain getters that are not
            // observed, so they are re-read only when the model changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.getDefaultAdapter()
                        modelGetDefaultAdapter = model.getDefaultAdapter();
                        // read model.getAdapter()
                        modelGetAdapterValue = model.getAdapter();
                    }
            }
            // 0x1c combines query (0x4), model and full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.query
                        modelQuery = model.getQuery();
                    }
                updateLiveDataRegistration(2, modelQuery);


                if (modelQuery != null) {
                    // read model.query.value
                    modelQueryValue = modelQuery.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setMutableVisibility receives the LiveData object itself; with no model it receives
            // null.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block1, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block2, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block3, modelGetBlockVisibility);
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.block4, modelGetBlockVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.defaultList, modelGetDefaultAdapter);
            // The default list and the main list each get their own adapter from the model, or
            // null when there is no model.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setAdapter(this.list, modelGetAdapterValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The ProgressBar at slot 7 follows the loading-visibility LiveData.
            jcp.gogogopromo.anime.renew.util.BindingAdaptersKt.setMutableVisibility(this.mboundView7, modelGetLoadingVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Pushes the observed query string into the input; the string is null when there is no
            // model or query.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, modelQueryValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, so the inverse listener is attached once per
            // invalidateAll rather than on every query change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.getBlockVisibility()
        flag 1 (0x2L): model.getLoadingVisibility()
        flag 2 (0x4L): model.query
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
