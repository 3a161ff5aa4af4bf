package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.day.walker.R;

/**
 * The sixteen ids mapped below are not looked up through mapBindings, because the constructor
 * takes only a field count.
 */
public class FragmentLuckyCapsuleBindingImpl extends FragmentLuckyCapsuleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 at start, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // The item layouts take slots 2 to 9 in order, and slots 0 and 1 are not named.
        sViewsWithIds.put(R.id.must_item1_layout, 2);
        sViewsWithIds.put(R.id.must_item2_layout, 3);
        sViewsWithIds.put(R.id.must_item3_layout, 4);
        sViewsWithIds.put(R.id.must_item4_layout, 5);
        sViewsWithIds.put(R.id.must_item5_layout, 6);
        sViewsWithIds.put(R.id.must_item6_layout, 7);
        sViewsWithIds.put(R.id.must_item7_layout, 8);
        sViewsWithIds.put(R.id.must_item8_layout, 9);
        sViewsWithIds.put(R.id.must_lottie_animation_view, 10);
        sViewsWithIds.put(R.id.must_start_any, 11);
        sViewsWithIds.put(R.id.must_start_ad_any, 12);
        sViewsWithIds.put(R.id.must_start_tv, 13);
        sViewsWithIds.put(R.id.must_multiple_tv, 14);
        sViewsWithIds.put(R.id.must_ad_fl, 15);
        sViewsWithIds.put(R.id.must_back_any, 16);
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

    /**
     * Accepts any variable id and reports success without storing anything.
     */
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Only forwards its arguments; no initial invalidateAll is scheduled.
     */
    public FragmentLuckyCapsuleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
