package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.R;

/**
 * This class is built through the three-argument constructor, so the table below is never given to
 * mapBindings here and no view is looked up by it.
 */
public class FragmentGuaguaBindingImpl extends FragmentGuaguaBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the classes built through mapBindings, so no first rebind is pending
     * until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // This R import belongs to another library, so only this entry uses it; the rest use the
        // app's own R class.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(com.day.walker.R.id.tv_my_money, 2);
        sViewsWithIds.put(com.day.walker.R.id.tv_my_gold, 3);
        sViewsWithIds.put(com.day.walker.R.id.tv_num, 4);
        sViewsWithIds.put(com.day.walker.R.id.tv_6, 5);
        sViewsWithIds.put(com.day.walker.R.id.tv_5, 6);
        sViewsWithIds.put(com.day.walker.R.id.tv_4, 7);
        sViewsWithIds.put(com.day.walker.R.id.tv_3, 8);
        sViewsWithIds.put(com.day.walker.R.id.tv_2, 9);
        sViewsWithIds.put(com.day.walker.R.id.tv_1, 10);
        sViewsWithIds.put(com.day.walker.R.id.ll_people, 11);
        sViewsWithIds.put(com.day.walker.R.id.tv_luck_people, 12);
        sViewsWithIds.put(com.day.walker.R.id.rl_guagua, 13);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_1, 14);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_1, 15);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_2, 16);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_2, 17);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_3, 18);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_3, 19);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_4, 20);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_4, 21);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_5, 22);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_5, 23);
        sViewsWithIds.put(com.day.walker.R.id.rl_item_6, 24);
        sViewsWithIds.put(com.day.walker.R.id.iv_item_6, 25);
        sViewsWithIds.put(com.day.walker.R.id.guagua_view, 26);
        sViewsWithIds.put(com.day.walker.R.id.rl_count_down, 27);
        sViewsWithIds.put(com.day.walker.R.id.tv_count_down, 28);
        sViewsWithIds.put(com.day.walker.R.id.iv_show_ad, 29);
        sViewsWithIds.put(com.day.walker.R.id.im_rule, 30);
        sViewsWithIds.put(com.day.walker.R.id.ll_ad_content, 31);
    }

    /**
     * Sets the only dirty bit and asks for a rebind; executeBindings then clears the bit and binds
     * nothing.
     */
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Only forwards its arguments; no tags are cleared and no initial rebind is requested.
     */
    public FragmentGuaguaBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
