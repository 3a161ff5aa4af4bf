/*
 * Data-binding implementation that keeps a static id-to-index table for five views and one
 * dirty-flag word for pending work. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings sets it back to 0 without updating any view, and hasPendingBindings is true only
 * while it is nonzero.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.day.walker.R;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    public FragmentWelfareBindingImpl(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Guarded by this object's lock in every method here, so a rebind request and a clear cannot
     * interleave mid-update.
     */
    public long mDirtyFlags = 0L;

    // Maps view ids to their binding indices
    static {
        viewIdMap.put(R.id.iv_video, 1);
        viewIdMap.put(R.id.iv_read, 2);
        viewIdMap.put(R.id.iv_sport, 3);
        viewIdMap.put(R.id.ll_task, 4);
        viewIdMap.put(R.id.ll_ad_content, 5);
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
        return false;
    }

}
