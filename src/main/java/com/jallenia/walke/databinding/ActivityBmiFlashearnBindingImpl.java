/*
 * Binds the BMI screen's layout without exposing any views as fields. mapBindings still walks the
 * tree into a 6-slot array, with the root at 0 and five views with IDs at 1 to 5, but only the
 * root slot is used. Dirty-flag handling matches the other bindings: invalidateAll sets one bit
 * and requests a rebind, and executeBindings clears it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.day.walker.R;

public class ActivityBmiFlashearnBindingImpl extends ActivityBmiFlashearnBinding  {

    /**
     * Slots 1 to 5, plus root slot 0, give the count of 6 passed to mapBindings below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_height_et, 1);
        sViewsWithIds.put(R.id.must_weight_et, 2);
        sViewsWithIds.put(R.id.must_start_bmi_any, 3);
        sViewsWithIds.put(R.id.ll_bmi_result, 4);
        sViewsWithIds.put(R.id.must_bmi_data_tv, 5);
    }

    public ActivityBmiFlashearnBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityBmiFlashearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observables are bound, which is also why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Under the lock shared with hasPendingBindings and executeBindings, so a rebind
                // sees either the old flag or the new one.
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
        // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
