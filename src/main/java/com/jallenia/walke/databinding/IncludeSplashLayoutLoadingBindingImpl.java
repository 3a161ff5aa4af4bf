/*
 * Data-binding implementation for the splash loading layout that forwards its ProgressBar to the
 * base class and maps the pb_loading id to index 1 in a static table. Pending work is one flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without touching the bar,
 * and hasPendingBindings reports it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.day.walker.R;

public class IncludeSplashLayoutLoadingBindingImpl extends IncludeSplashLayoutLoadingBinding {

    public IncludeSplashLayoutLoadingBindingImpl(Object bindingComponent, View root, ProgressBar loadingBar
    ) {
        super(bindingComponent, root, loadingBar);
    }
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 is clean and 1 follows invalidateAll; executeBindings returns it to 0. Reads and writes
     * happen under this object's lock.
     */
    public long mDirtyFlags = 0L;

    // Maps view ids to their binding indices
    static {
        viewIdMap.put(R.id.pb_loading, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

}
