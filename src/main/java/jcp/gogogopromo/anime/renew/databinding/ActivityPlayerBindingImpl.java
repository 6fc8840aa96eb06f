/*
 * Implements the concrete binding for activity_player. A static table maps each view ID to a slot
 * index, and the public constructor has mapBindings walk the tree into a 12-slot array, with slot
 * 0 holding the root ConstraintLayout. The private constructor then passes the slots to the base
 * class in its parameter order. The layout declares no variables or observable fields, so the
 * dirty flag tracks only the initial rebind: invalidateAll sets it, executeBindings clears it, and
 * setVariable and onFieldChange change nothing.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor, for example slot 1 is
        // cast to PlayerView and slot 10 to Button. Renumbering one side without the other gives a
        // ClassCastException or puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.ad_wrap, 3);
        sViewsWithIds.put(R.id.ad, 4);
        sViewsWithIds.put(R.id.block1, 5);
        sViewsWithIds.put(R.id.block2, 6);
        sViewsWithIds.put(R.id.block3, 7);
        sViewsWithIds.put(R.id.block4, 8);
        sViewsWithIds.put(R.id.close_wrap, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the 11 IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is overwritten rather than ORed because bit 0 is the only bit this binding
            // uses.
            mDirtyFlags = 0x1L;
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
        // No variable is stored, and true is returned for any ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because the layout has no expressions and so
            // no views need updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
