/*
 * Supplies the concrete binding for the main fragment layout, adding a static table from view
 * resource ids to integer slots and a single dirty-flag word. The constructor passes every view
 * straight up to FragmentMainBinding, so all field wiring happens there. The remaining methods
 * implement the ViewDataBinding contract without any binding expressions. invalidateAll marks the
 * binding dirty and asks for a rebind, hasPendingBindings reports whether that mark is set, and
 * executeBindings clears it without touching any view. Nothing in this class writes to a view.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.LineChartView;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Filled once per class load by the static block below and shared by every instance. Each key
     * is a view id and each value is a slot number. SparseIntArray keeps one value per key, so a
     * repeated put for the same id would replace the earlier slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Slots run from 2 up to 70 with no gaps and no repeats; slots 0 and 1 are not assigned
        // here. All ids but one come from com.day.walker.R.
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item1, 2);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item2, 3);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item3, 4);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item4, 5);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item5, 6);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item6, 7);
        sViewsWithIds.put(com.day.walker.R.id.seize_gold_item7, 8);
        // This id is taken from com.kwad.sdk.R rather than the app's R class, so this entry
        // depends on that library's resources being compiled into the build.
        sViewsWithIds.put(com.kwad.sdk.R.id.scrollView, 9);
        sViewsWithIds.put(com.day.walker.R.id.rl_earn_way, 10);
        sViewsWithIds.put(com.day.walker.R.id.tv_earn_way, 11);
        sViewsWithIds.put(com.day.walker.R.id.ll_step_num, 12);
        sViewsWithIds.put(com.day.walker.R.id.tv_today_step_num, 13);
        sViewsWithIds.put(com.day.walker.R.id.tv_unit, 14);
        // Some ids here, such as tv_getgold, fl_top_4, iv_top_turntable and lav_double_gold, have
        // no matching constructor parameter. They hold a slot but are not exposed as typed fields.
        sViewsWithIds.put(com.day.walker.R.id.tv_getgold, 15);
        sViewsWithIds.put(com.day.walker.R.id.tv_withdraw, 16);
        sViewsWithIds.put(com.day.walker.R.id.tv_h5, 17);
        sViewsWithIds.put(com.day.walker.R.id.fl_h5, 18);
        sViewsWithIds.put(com.day.walker.R.id.fl_top_1, 19);
        sViewsWithIds.put(com.day.walker.R.id.tv_top_gold1, 20);
        sViewsWithIds.put(com.day.walker.R.id.fl_top_2, 21);
        sViewsWithIds.put(com.day.walker.R.id.layout_top_gold2, 22);
        sViewsWithIds.put(com.day.walker.R.id.tv_top_gold2, 23);
        sViewsWithIds.put(com.day.walker.R.id.fl_top_3, 24);
        sViewsWithIds.put(com.day.walker.R.id.tv_top_gold3, 25);
        sViewsWithIds.put(com.day.walker.R.id.iv_phone_lottery, 26);
        sViewsWithIds.put(com.day.walker.R.id.fl_top_4, 27);
        sViewsWithIds.put(com.day.walker.R.id.iv_top_turntable, 28);
        sViewsWithIds.put(com.day.walker.R.id.cl_phone, 29);
        sViewsWithIds.put(com.day.walker.R.id.tv_start_double, 30);
        sViewsWithIds.put(com.day.walker.R.id.lav_double_gold, 31);
        sViewsWithIds.put(com.day.walker.R.id.iv_start_double_ad, 32);
        sViewsWithIds.put(com.day.walker.R.id.cl_phone_timer, 33);
        sViewsWithIds.put(com.day.walker.R.id.tv_download, 34);
        sViewsWithIds.put(com.day.walker.R.id.lav_double_gold2, 35);
        sViewsWithIds.put(com.day.walker.R.id.iv_race, 36);
        sViewsWithIds.put(com.day.walker.R.id.hscro, 37);
        sViewsWithIds.put(com.day.walker.R.id.ll_collect, 38);
        sViewsWithIds.put(com.day.walker.R.id.layout_sign, 39);
        sViewsWithIds.put(com.day.walker.R.id.fl_sign, 40);
        sViewsWithIds.put(com.day.walker.R.id.tv_sign, 41);
        sViewsWithIds.put(com.day.walker.R.id.iv_sing_ad_show, 42);
        sViewsWithIds.put(com.day.walker.R.id.layout_exercise, 43);
        sViewsWithIds.put(com.day.walker.R.id.fl_exercise, 44);
        sViewsWithIds.put(com.day.walker.R.id.tv_exercise, 45);
        sViewsWithIds.put(com.day.walker.R.id.iv_exercise_ad_show, 46);
        sViewsWithIds.put(com.day.walker.R.id.layout_walk, 47);
        sViewsWithIds.put(com.day.walker.R.id.fl_walk, 48);
        sViewsWithIds.put(com.day.walker.R.id.tv_walk, 49);
        sViewsWithIds.put(com.day.walker.R.id.iv_walk_ad_show, 50);
        sViewsWithIds.put(com.day.walker.R.id.ll_collect2, 51);
        sViewsWithIds.put(com.day.walker.R.id.layout_red_packet_rain, 52);
        sViewsWithIds.put(com.day.walker.R.id.iv_red_packet_rain, 53);
        sViewsWithIds.put(com.day.walker.R.id.layout_lottery_packet, 54);
        sViewsWithIds.put(com.day.walker.R.id.iv_red_packet, 55);
        sViewsWithIds.put(com.day.walker.R.id.ll_ad_content, 56);
        sViewsWithIds.put(com.day.walker.R.id.ll_storm_check, 57);
        sViewsWithIds.put(com.day.walker.R.id.ll_days, 58);
        sViewsWithIds.put(com.day.walker.R.id.rcv_days, 59);
        sViewsWithIds.put(com.day.walker.R.id.tv_data_detail, 60);
        sViewsWithIds.put(com.day.walker.R.id.iv_data_detail, 61);
        sViewsWithIds.put(com.day.walker.R.id.ll_step_data, 62);
        sViewsWithIds.put(com.day.walker.R.id.tv_today_step_course, 63);
        sViewsWithIds.put(com.day.walker.R.id.tv_today_step_power, 64);
        sViewsWithIds.put(com.day.walker.R.id.tv_today_hour, 65);
        sViewsWithIds.put(com.day.walker.R.id.tv_today_min, 66);
        sViewsWithIds.put(com.day.walker.R.id.scroll_chart_main, 67);
        sViewsWithIds.put(com.day.walker.R.id.fl_countdown, 68);
        sViewsWithIds.put(com.day.walker.R.id.rl_timer, 69);
        sViewsWithIds.put(com.day.walker.R.id.tv_timer, 70);
    }

    /**
     * With no binding expressions, executing the bindings only resets the flags to 0. After that,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        // The flag word is read and written only inside synchronized(this) blocks in these
        // methods, so this reset cannot interleave with the set in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Example: the flags start at 0. invalidateAll sets them to 0x1, so hasPendingBindings returns
     * true. executeBindings then sets them back to 0, and hasPendingBindings returns false.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is already set, so the rebind that follows finds
        // the binding marked dirty.
        requestRebind();
    }

    /**
     * Only the flag word is checked. The seizeGoldItem bindings are not consulted, so a pending
     * rebind inside one of them is not reported by this method.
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
     * Accepts any variableId and value, stores nothing, and returns true every time. The result
     * therefore does not tell a caller whether the layout actually declares that variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false. With a local field count of 0, there are no observed fields whose
     * change could call for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Arguments are forwarded one-to-one, without reordering or checks, so they must follow the
     * exact parameter order of the FragmentMainBinding constructor.
     */
    public FragmentMainBindingImpl(Object bindingComponent, View root, RelativeLayout clPhone,
            RelativeLayout clPhoneTimer, FrameLayout flCountdown, FrameLayout flExercise, FrameLayout flH5,
            FrameLayout flSign, FrameLayout flTop1, ShapeLinearLayout flTop2, ImageView flTop3, FrameLayout flWalk,
            ImageView ivExerciseAdShow, ImageView ivPhoneLottery, TextView ivRedPacketRain, ImageView ivSingAdShow,
            ImageView ivWalkAdShow, RelativeLayout layoutExercise, ShapeRelativeLayout layoutLotteryPacket,
            ShapeRelativeLayout layoutRedPacketRain, RelativeLayout layoutSign, RelativeLayout layoutTopGold2,
            RelativeLayout layoutWalk, LinearLayout llAdContent, LinearLayout llCollect, LinearLayout llCollect2,
            LinearLayout llDays, LinearLayout llStepData, LinearLayout llStepNum, LinearLayout llStormCheck,
            RecyclerView rcvDays, LinearLayout rlEarnWay, RelativeLayout rlTimer, LineChartView scrollChartMain,
            ViewSignItemBinding seizeGoldItem1, ViewSignItemBinding seizeGoldItem2,
            ViewSignItemBinding seizeGoldItem3, ViewSignItemBinding seizeGoldItem4,
            ViewSignItemBinding seizeGoldItem5, ViewSignItemBinding seizeGoldItem6,
            ViewSignItemBinding seizeGoldItem7, TextView tvDataDetail, ShapeTextView tvDownload, TextView tvEarnWay,
            TextView tvExercise, ImageView tvH5, ShapeTextView tvStartDouble, TextView tvTimer,
            TextView tvTodayHour, TextView tvTodayMin, TextView tvTodayStepNum, TextView tvTopGold1,
            TextView tvTopGold2, TextView tvTopGold3, TextView tvUnit, TextView tvWalk, TextView tvWithdraw) {
        super(bindingComponent, root, clPhone, clPhoneTimer, flCountdown, flExercise, flH5, flSign, flTop1, flTop2,
                flTop3, flWalk, ivExerciseAdShow, ivPhoneLottery, ivRedPacketRain, ivSingAdShow, ivWalkAdShow,
                layoutExercise, layoutLotteryPacket, layoutRedPacketRain, layoutSign, layoutTopGold2, layoutWalk,
                llAdContent, llCollect, llCollect2, llDays, llStepData, llStepNum, llStormCheck, rcvDays, rlEarnWay,
                rlTimer, scrollChartMain, seizeGoldItem1, seizeGoldItem2, seizeGoldItem3, seizeGoldItem4,
                seizeGoldItem5, seizeGoldItem6, seizeGoldItem7, tvDataDetail, tvDownload, tvEarnWay, tvExercise,
                tvH5, tvStartDouble, tvTimer, tvTodayHour, tvTodayMin, tvTodayStepNum, tvTopGold1, tvTopGold2,
                tvTopGold3, tvUnit, tvWalk, tvWithdraw);
    }
}
