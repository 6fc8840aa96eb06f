/*
 * Builds the old web player's binding. mapBindings fills a 12-slot array from the id table, and
 * the constructor casts each slot to its view type and passes it to the parent. invalidateAll
 * leaves one dirty bit, so the first pass runs once and clears it.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;

/**
 * Concrete binding for activity_web_old_player; the layout has no variables, so a binding pass does
 * nothing.
 */
public class ActivityWebOldPlayerBindingImpl extends ActivityWebOldPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow this table: web view, progress wrap and bar, ad wrap and ad, four
        // block views, then close wrap and button; slot 0 is the root.
        sViewsWithIds.put(R.id.wb, 1);
        sViewsWithIds.put(R.id.progress_wrap, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.ad_wrap, 4);
        sViewsWithIds.put(R.id.ad, 5);
        sViewsWithIds.put(R.id.block1, 6);
        sViewsWithIds.put(R.id.block2, 7);
        sViewsWithIds.put(R.id.block3, 8);
        sViewsWithIds.put(R.id.block4, 9);
        sViewsWithIds.put(R.id.close_wrap, 10);
        sViewsWithIds.put(R.id.close_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebOldPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the 11 ids plus the root in slot 0, so every index read by the next constructor is
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWebOldPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[5] comes first
        // and bindings[1], the WebView, last; an index pointing at a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with a rebind request, so the first executeBindings is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until that first pass clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag reset happens; no view is written by a binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
