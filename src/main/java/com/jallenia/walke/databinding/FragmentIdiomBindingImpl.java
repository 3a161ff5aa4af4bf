package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.day.walker.R;

/**
 * The table below is set up but not used by any lookup in this class, because the views arrive as
 * constructor arguments.
 */
public class FragmentIdiomBindingImpl extends FragmentIdiomBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Left at 0, so hasPendingBindings stays false until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_voice, 1);
        sViewsWithIds.put(R.id.iv_rule, 2);
        sViewsWithIds.put(R.id.iv_center, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.pb_motion_process, 6);
        sViewsWithIds.put(R.id.iv_gold, 7);
        sViewsWithIds.put(R.id.marginSpacer, 8);
        sViewsWithIds.put(R.id.tv_gold, 9);
        sViewsWithIds.put(R.id.marginBottomSpacer, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.tv_today_num_des, 12);
        sViewsWithIds.put(R.id.tv_today_num, 13);
        sViewsWithIds.put(R.id.tv_correct_num_des, 14);
        sViewsWithIds.put(R.id.tv_correct_num, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.tv_word_1, 17);
        sViewsWithIds.put(R.id.tv_word_2, 18);
        sViewsWithIds.put(R.id.tv_word_3, 19);
        sViewsWithIds.put(R.id.tv_word_4, 20);
        sViewsWithIds.put(R.id.ll_ad_content, 21);
    }

    /**
     * Sets the dirty bit under the lock and then schedules executeBindings, which only resets the
     * bit.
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

    /**
     * Returns true for any id, so a wrong variable id does not fail here.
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
     * Arguments go to the superclass in the same order they arrive, so callers must keep to the
     * order of that constructor.
     */
    public FragmentIdiomBindingImpl(Object bindingComponent, View root, ImageView imageView, LinearLayout adContent,
            ProgressBar progressBar, RecyclerView recyclerView, TextView desText, TextView goldText,
            TextView progressText, TextView correctNumDesText, TextView correctNumText, TextView todayNumDesText,
            TextView todayNumText, TextView firstWordText, TextView secondWordText) {
        super(bindingComponent, root, imageView, adContent, progressBar, recyclerView, desText, goldText,
                progressText, correctNumDesText, correctNumText, todayNumDesText, todayNumText, firstWordText,
                secondWordText);
    }
}
