/*
 * Data-binding implementation whose whole state is one dirty-flag word: invalidateAll marks it
 * dirty and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero. No view is updated, and no variable or observable field is tracked.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class FragmentTabWallpaperBindingImpl extends FragmentTabWallpaperBinding {

    public FragmentTabWallpaperBindingImpl(Object bindingComponent, View root, FrameLayout flContainer
    ) {
        super(bindingComponent, root, flContainer);
    }
    /**
     * 0 means nothing is pending and 1 is set by invalidateAll. Each read and write in this class
     * holds this object's lock.
     */
    public long mDirtyFlags = 0L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the flag is already 1 when the rebind is
        // scheduled and the lock is not held during the call.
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
