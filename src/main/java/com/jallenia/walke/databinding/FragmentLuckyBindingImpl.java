package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallenia.walke.view.weight.MyTextView;
import com.day.walker.R;

/**
 * The views come in as arguments, so the id table is not what connects them here.
 */
public class FragmentLuckyBindingImpl extends FragmentLuckyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Left at 0, so nothing is pending until invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Numbering starts at 2; slots 0 and 1 are unnamed.
        sViewsWithIds.put(R.id.rl_item0, 2);
        sViewsWithIds.put(R.id.rl_item1, 3);
        sViewsWithIds.put(R.id.rl_item2, 4);
        sViewsWithIds.put(R.id.rl_item3, 5);
        sViewsWithIds.put(R.id.rl_item4, 6);
        sViewsWithIds.put(R.id.rl_item5, 7);
        sViewsWithIds.put(R.id.rl_item6, 8);
        sViewsWithIds.put(R.id.rl_item7, 9);
        sViewsWithIds.put(R.id.main_state, 10);
        sViewsWithIds.put(R.id.iv_lucky_phone_top, 11);
        sViewsWithIds.put(R.id.iv_rule, 12);
        sViewsWithIds.put(R.id.il_luck_view, 13);
        sViewsWithIds.put(R.id.luck_button, 14);
        sViewsWithIds.put(R.id.tv_surplus_des, 15);
        sViewsWithIds.put(R.id.tv_luck_people, 16);
        sViewsWithIds.put(R.id.ll_ad_content, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.tv_progress, 19);
        sViewsWithIds.put(R.id.pb_motion_process, 20);
        sViewsWithIds.put(R.id.tv_duihuan, 21);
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
     * No variables or expressions, so this only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Forwards the views in the superclass parameter order; nothing is tagged and no rebind is
     * scheduled.
     */
    public FragmentLuckyBindingImpl(Object bindingComponent, View root, FrameLayout mainFrame, ImageView phoneTopImage,
            LinearLayout bottomLayout, ImageView ruleImage, View luckButtonView, ProgressBar progressBar,
            TextView progressText, MyTextView surplusText, TextView luckPeopleText, TextView exchangeText) {
        super(bindingComponent, root, mainFrame, phoneTopImage, bottomLayout, ruleImage, luckButtonView, progressBar,
                progressText, surplusText, luckPeopleText, exchangeText);
    }
}
