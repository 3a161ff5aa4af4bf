/*
 * Binds the feedback screen's layout: the constructor resolves five views by index through a
 * static id table, and one dirty-flag word tracks whether a rebind is pending. Construction ends
 * with invalidateAll, which sets the flag and requests a rebind, and executeBindings only clears
 * it again. No variables or observable fields are bound, so hasPendingBindings is true only
 * between those two calls.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the four
     * ids take slots 1 to 4 and mapBindings is asked for 5 slots.
     */
    public static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.rl_submit, 4);
    }

    /**
     * Starts at -1L, every bit set, so a binding is pending from the moment the object exists;
     * invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        final android.widget.EditText Ret = (android.widget.EditText) bindings[3];
        final android.widget.ImageView RetIvBack = (android.widget.ImageView) bindings[2];
        final android.widget.RelativeLayout RetRlSubmit = (android.widget.RelativeLayout) bindings[4];
        final android.widget.RelativeLayout RetRlTop = (android.widget.RelativeLayout) bindings[1];
        final android.widget.LinearLayout RetRoot = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root view before setRootTag stores this binding's own tag there.
        RetRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Held under the instance lock because hasPendingBindings and executeBindings read and
        // reset the same word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
