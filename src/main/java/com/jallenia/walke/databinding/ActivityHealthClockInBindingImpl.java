/*
 * Binds the health clock-in screen: the constructor maps six slots, the root LinearLayout at 0 and
 * five views from the id table, but keeps them only in locals, so no field exposes them. The only
 * state is one dirty-flag word set by invalidateAll and cleared by executeBindings. With no
 * variables or observed fields, those two calls alone decide what hasPendingBindings reports.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityHealthClockInBindingImpl extends ActivityHealthClockInBinding  {

    /**
     * Slot numbers 1 to 5 follow the root's slot 0, which is why mapBindings is given 6.
     */
    public static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_days, 3);
        sViewsWithIds.put(R.id.tv_clock_in_days, 4);
        sViewsWithIds.put(R.id.tv_prompt, 5);
    }

    /**
     * -1L marks every bit dirty at creation; invalidateAll in the constructor then sets it to
     * exactly 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHealthClockInBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes 0 local observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        final android.widget.ImageView RetIvBack = (android.widget.ImageView) bindings[2];
        final android.widget.RelativeLayout RetRlTop = (android.widget.RelativeLayout) bindings[1];
        final android.widget.TextView RetTvClockInDays = (android.widget.TextView) bindings[4];
        final android.widget.TextView RetTvDays = (android.widget.TextView) bindings[3];
        final android.widget.TextView RetTvPrompt = (android.widget.TextView) bindings[5];
        final android.widget.LinearLayout RetActivityHealthClockIn = (android.widget.LinearLayout) bindings[0];
        RetActivityHealthClockIn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        // Nothing is bound to any view, so running the bindings only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
