/*
 * Concrete binding for the race fragment layout. It adds a static table of thirty-four view ids
 * mapped to slots 1 to 34, plus one dirty-flag word. The constructor forwards every view unchanged
 * to FragmentRaceBinding. The binding methods carry no expressions: invalidateAll marks the
 * binding dirty and requests a rebind, hasPendingBindings reads the mark, and executeBindings
 * clears it. setVariable accepts anything, and onFieldChange never reports a change.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.day.walker.R;

public class FragmentRaceBindingImpl extends FragmentRaceBinding {

    /**
     * Shared by all instances and filled once, when the class loads. Each id has exactly one slot,
     * numbered consecutively with no repeats.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_rule, 1);
        sViewsWithIds.put(R.id.tv_race_step, 2);
        sViewsWithIds.put(R.id.lav_run, 3);
        sViewsWithIds.put(R.id.iv_race_rule, 4);
        sViewsWithIds.put(R.id.tv_1000, 5);
        sViewsWithIds.put(R.id.tv_3000, 6);
        sViewsWithIds.put(R.id.tv_8000, 7);
        sViewsWithIds.put(R.id.iv_triangle1, 8);
        sViewsWithIds.put(R.id.iv_triangle2, 9);
        sViewsWithIds.put(R.id.iv_triangle3, 10);
        sViewsWithIds.put(R.id.tv_race_after_day, 11);
        sViewsWithIds.put(R.id.tv_race_after_day_des, 12);
        sViewsWithIds.put(R.id.tv_hour, 13);
        sViewsWithIds.put(R.id.tv_min, 14);
        sViewsWithIds.put(R.id.tv_mill, 15);
        sViewsWithIds.put(R.id.rl_free_enroll, 16);
        sViewsWithIds.put(R.id.iv_free_enroll, 17);
        sViewsWithIds.put(R.id.ll_gold, 18);
        sViewsWithIds.put(R.id.tv_free_enroll_gold, 19);
        sViewsWithIds.put(R.id.ll_ad_content, 20);
        sViewsWithIds.put(R.id.rl_today, 21);
        sViewsWithIds.put(R.id.tv_race_current_day, 22);
        sViewsWithIds.put(R.id.tv_current_not_join, 23);
        sViewsWithIds.put(R.id.tv_race_going_complete_num, 24);
        sViewsWithIds.put(R.id.tv_ongoing_income, 25);
        sViewsWithIds.put(R.id.tv_race_going_join_num, 26);
        sViewsWithIds.put(R.id.tv_ongoing_total_red_wall, 27);
        sViewsWithIds.put(R.id.rl_yesterday, 28);
        sViewsWithIds.put(R.id.tv_race_before_day, 29);
        sViewsWithIds.put(R.id.tv_before_not_join, 30);
        // The id ll has a slot but no constructor parameter, so it is not exposed as a typed
        // field.
        sViewsWithIds.put(R.id.ll, 31);
        sViewsWithIds.put(R.id.tv_before_total_income, 32);
        sViewsWithIds.put(R.id.tv_before_join_num, 33);
        sViewsWithIds.put(R.id.tv_get_reward, 34);
    }

    /**
     * Only resets the flag; no view is updated here.
     */
    @Override
    public final void executeBindings() {
        // All access to the flag is synchronized on this instance, which keeps this reset from
        // racing with the set in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Sets bit 0x1 and then, outside the lock, requests a rebind. Until executeBindings runs,
     * hasPendingBindings returns true.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only while the flag word is nonzero, which in these methods means after
     * invalidateAll and before executeBindings.
     */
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
     * Returns true for every variableId and discards the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since this binding observes no fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Parameters follow alphabetical order of name, not slot order; for example, ivRaceRule comes
     * before ivRule, and tv1000 comes before tvBeforeJoinNum. lavRun is a LottieAnimationView.
     * Many parameters are TextViews, so swapping two of them compiles but wires the wrong views.
     */
    public FragmentRaceBindingImpl(Object bindingComponent, View root, ImageView ivRaceRule, ImageView ivRule,
            ImageView ivTriangle1, ImageView ivTriangle2, ImageView ivTriangle3, LottieAnimationView lavRun,
            LinearLayout llAdContent, LinearLayout llGold, RelativeLayout rlFreeEnroll, RelativeLayout rlToday,
            RelativeLayout rlYesterday, TextView tv1000, TextView tv3000, TextView tv8000, TextView tvBeforeJoinNum,
            TextView tvBeforeNotJoin, TextView tvBeforeTotalIncome, TextView tvCurrentNotJoin,
            TextView tvFreeEnrollGold, TextView tvGetReward, TextView tvHour, TextView tvMill, TextView tvMin,
            TextView tvOngoingIncome, TextView tvOngoingTotalRedWall, TextView tvRaceAfterDay,
            TextView tvRaceAfterDayDes, TextView tvRaceBeforeDay, TextView tvRaceCurrentDay,
            TextView tvRaceGoingCompleteNum, TextView tvRaceGoingJoinNum, TextView tvRaceStep) {
        // Passes the arguments through in the same order to FragmentRaceBinding; any reordering
        // there must be mirrored here.
        super(bindingComponent, root, ivRaceRule, ivRule, ivTriangle1, ivTriangle2, ivTriangle3, lavRun,
                llAdContent, llGold, rlFreeEnroll, rlToday, rlYesterday, tv1000, tv3000, tv8000, tvBeforeJoinNum,
                tvBeforeNotJoin, tvBeforeTotalIncome, tvCurrentNotJoin, tvFreeEnrollGold, tvGetReward, tvHour,
                tvMill, tvMin, tvOngoingIncome, tvOngoingTotalRedWall, tvRaceAfterDay, tvRaceAfterDayDes,
                tvRaceBeforeDay, tvRaceCurrentDay, tvRaceGoingCompleteNum, tvRaceGoingJoinNum, tvRaceStep);
    }
}
