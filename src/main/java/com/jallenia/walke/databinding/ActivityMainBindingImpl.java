/*
 * Concrete main-screen binding that receives its tab bar, container and ViewPager2 from the caller
 * and forwards them to the base class. Its one dirty-flag word starts at zero. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.day.walker.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.ll_tab, 2);
    }

    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    /**
     * Takes the three views directly rather than mapping them from a root; this constructor sets
     * no flags and requests no rebind.
     */
    public ActivityMainBindingImpl(Object bindingComponent, View root, LinearLayout llTabBar, LinearLayout llContainer, ViewPager2 viewPager) {
        super(bindingComponent, root, llTabBar, llContainer, viewPager);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
