/*
 * Binds the time-count screen's layout and exposes five of its views. mapBindings fills a 10-slot
 * array using sViewsWithIds, and the private constructor hands five chosen slots to the
 * superclass. It then clears the ConstraintLayout root's tag, records the binding on the root and
 * marks it dirty. Rebinding only resets the dirty flag, since no variables are bound.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.day.walker.R;

public class ActivityDataCountBindingImpl extends ActivityDataCountBinding  {

    /**
     * Slot 6 uses an ID from another package's R class, unlike the other entries. Slots 1 to 9
     * plus root slot 0 give mapBindings its count of 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_current_time, 5);
        sViewsWithIds.put(com.kwad.sdk.R.id.time, 6);
        sViewsWithIds.put(R.id.et_time, 7);
        sViewsWithIds.put(R.id.tv_result_text, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
    }

    public ActivityDataCountBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityDataCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 7, 2, 1, 5 and 9 become fields. For example, et_time is slot 7 and becomes
        // timeInput, and tv_result is slot 9 and becomes resultText. Slots 3, 4, 6 and 8 are found
        // but not kept. Slot 0 must be a ConstraintLayout or the cast below throws.
        super(bindingComponent, root
            , (EditText) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so that a later lookup by root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the scheduled executeBindings can take the lock
        // itself.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag is the whole rebind; hasPendingBindings then reports false.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
