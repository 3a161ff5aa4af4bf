package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.day.walker.R;

/**
 * None of the four entries in the table is read by mapBindings here, because the constructor takes
 * only a field count.
 */
public class FragmentLibBatteryInfoBindingImpl extends FragmentLibBatteryInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so there is no pending rebind until invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.must_temperature_tv, 1);
        sViewsWithIds.put(R.id.must_health_tv, 2);
        sViewsWithIds.put(R.id.must_voltage_tv, 3);
        sViewsWithIds.put(R.id.must_status_tv, 4);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions, so a rebind only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public FragmentLibBatteryInfoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
