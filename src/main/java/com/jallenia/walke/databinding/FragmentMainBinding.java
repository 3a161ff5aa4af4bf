/*
 * Holds typed, final references to the views of the main fragment layout so that callers can reach
 * them without looking them up by id. The constructor hands the binding component and root view to
 * ViewDataBinding with a local field count of 0. It then stores each view argument in the field of
 * the same name. Seven of the references, seizeGoldItem1 to seizeGoldItem7, are nested
 * ViewSignItemBinding objects rather than views. The concrete subclass supplies the binding
 * methods; this class only fixes the set of fields and the order in which the constructor takes
 * them.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.LineChartView;

/**
 * Every field is final and assigned once in the constructor, so a reference cannot be swapped for
 * another view after construction.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    
    /**
     * Field prefixes do not reliably match the declared type in this class, so code should go by
     * the type; clPhone and clPhoneTimer are plain RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout clPhone;
    
    @NonNull
    public final RelativeLayout clPhoneTimer;
    
    @NonNull
    public final FrameLayout flCountdown;
    
    @NonNull
    public final FrameLayout flExercise;
    
    @NonNull
    public final FrameLayout flH5;
    
    @NonNull
    public final FrameLayout flSign;
    
    @NonNull
    public final FrameLayout flTop1;
    
    /**
     * flTop2 is a ShapeLinearLayout and flTop3 is an ImageView, even though they share a prefix
     * with the FrameLayout fields around them; calls on them must follow the declared type.
     */
    @NonNull
    public final ShapeLinearLayout flTop2;
    
    @NonNull
    public final ImageView flTop3;
    
    @NonNull
    public final FrameLayout flWalk;
    
    @NonNull
    public final ImageView ivExerciseAdShow;
    
    @NonNull
    public final ImageView ivPhoneLottery;
    
    /**
     * Declared as a TextView even though its name starts like the ImageView fields, so
     * image-specific methods are not available on it.
     */
    @NonNull
    public final TextView ivRedPacketRain;
    
    @NonNull
    public final ImageView ivSingAdShow;
    
    @NonNull
    public final ImageView ivWalkAdShow;
    
    @NonNull
    public final RelativeLayout layoutExercise;
    
    @NonNull
    public final ShapeRelativeLayout layoutLotteryPacket;
    
    @NonNull
    public final ShapeRelativeLayout layoutRedPacketRain;
    
    @NonNull
    public final RelativeLayout layoutSign;
    
    @NonNull
    public final RelativeLayout layoutTopGold2;
    
    @NonNull
    public final RelativeLayout layoutWalk;
    
    @NonNull
    public final LinearLayout llAdContent;
    
    @NonNull
    public final LinearLayout llCollect;
    
    @NonNull
    public final LinearLayout llCollect2;
    
    @NonNull
    public final LinearLayout llDays;
    
    @NonNull
    public final LinearLayout llStepData;
    
    @NonNull
    public final LinearLayout llStepNum;
    
    @NonNull
    public final LinearLayout llStormCheck;
    
    @NonNull
    public final RecyclerView rcvDays;
    
    /**
     * rlEarnWay is a LinearLayout, while rlTimer below is a RelativeLayout, so the prefix does not
     * decide the type.
     */
    @NonNull
    public final LinearLayout rlEarnWay;
    
    @NonNull
    public final RelativeLayout rlTimer;
    
    /**
     * A LineChartView from the app's own view package, so how the chart draws is defined in that
     * class, not in this binding.
     */
    @NonNull
    public final LineChartView scrollChartMain;
    
    /**
     * Each seizeGoldItem field is the binding of an included layout, not a View; the item's own
     * views are reached through this object.
     */
    @NonNull
    public final ViewSignItemBinding seizeGoldItem1;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem2;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem3;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem4;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem5;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem6;
    
    @NonNull
    public final ViewSignItemBinding seizeGoldItem7;
    
    @NonNull
    public final TextView tvDataDetail;
    
    @NonNull
    public final ShapeTextView tvDownload;
    
    @NonNull
    public final TextView tvEarnWay;
    
    @NonNull
    public final TextView tvExercise;
    
    /**
     * Declared as an ImageView although it carries the tv prefix used by the TextView fields.
     */
    @NonNull
    public final ImageView tvH5;
    
    @NonNull
    public final ShapeTextView tvStartDouble;
    
    @NonNull
    public final TextView tvTimer;
    
    @NonNull
    public final TextView tvTodayHour;
    
    @NonNull
    public final TextView tvTodayMin;
    
    @NonNull
    public final TextView tvTodayStepNum;
    
    @NonNull
    public final TextView tvTopGold1;
    
    @NonNull
    public final TextView tvTopGold2;
    
    @NonNull
    public final TextView tvTopGold3;
    
    @NonNull
    public final TextView tvUnit;
    
    @NonNull
    public final TextView tvWalk;
    
    @NonNull
    public final TextView tvWithdraw;
    
    public FragmentMainBinding(Object _bindingComponent, View _root
        , RelativeLayout clPhone, RelativeLayout clPhoneTimer, FrameLayout flCountdown,
        FrameLayout flExercise, FrameLayout flH5, FrameLayout flSign, FrameLayout flTop1,
        ShapeLinearLayout flTop2, ImageView flTop3, FrameLayout flWalk, ImageView ivExerciseAdShow,
        ImageView ivPhoneLottery, TextView ivRedPacketRain, ImageView ivSingAdShow,
        ImageView ivWalkAdShow, RelativeLayout layoutExercise, ShapeRelativeLayout layoutLotteryPacket,
        ShapeRelativeLayout layoutRedPacketRain, RelativeLayout layoutSign, RelativeLayout layoutTopGold2,
        RelativeLayout layoutWalk, LinearLayout llAdContent, LinearLayout llCollect,
        LinearLayout llCollect2, LinearLayout llDays, LinearLayout llStepData, LinearLayout llStepNum,
        LinearLayout llStormCheck, RecyclerView rcvDays, LinearLayout rlEarnWay, RelativeLayout rlTimer,
        LineChartView scrollChartMain, ViewSignItemBinding seizeGoldItem1,
        ViewSignItemBinding seizeGoldItem2, ViewSignItemBinding seizeGoldItem3,
        ViewSignItemBinding seizeGoldItem4, ViewSignItemBinding seizeGoldItem5,
        ViewSignItemBinding seizeGoldItem6, ViewSignItemBinding seizeGoldItem7, TextView tvDataDetail,
        ShapeTextView tvDownload, TextView tvEarnWay, TextView tvExercise, ImageView tvH5,
        ShapeTextView tvStartDouble, TextView tvTimer, TextView tvTodayHour, TextView tvTodayMin,
        TextView tvTodayStepNum, TextView tvTopGold1, TextView tvTopGold2, TextView tvTopGold3,
        TextView tvUnit, TextView tvWalk, TextView tvWithdraw) {
        // The third argument is the number of observable local fields. Passing 0 means this
        // binding registers no observed fields with ViewDataBinding, so there is nothing for
        // field-change callbacks to track.
        super(_bindingComponent, _root, 0);
        // The order of these assignments has no effect on behavior; each argument simply lands in
        // the field of the same name.
        this.clPhone = clPhone;
        this.clPhoneTimer = clPhoneTimer;
        this.flCountdown = flCountdown;
        this.flExercise = flExercise;
        this.flH5 = flH5;
        this.flSign = flSign;
        this.flTop1 = flTop1;
        this.flTop2 = flTop2;
        this.flTop3 = flTop3;
        this.flWalk = flWalk;
        this.ivExerciseAdShow = ivExerciseAdShow;
        this.ivPhoneLottery = ivPhoneLottery;
        this.ivRedPacketRain = ivRedPacketRain;
        this.ivSingAdShow = ivSingAdShow;
        this.ivWalkAdShow = ivWalkAdShow;
        this.layoutExercise = layoutExercise;
        this.layoutLotteryPacket = layoutLotteryPacket;
        this.layoutRedPacketRain = layoutRedPacketRain;
        this.layoutSign = layoutSign;
        this.layoutTopGold2 = layoutTopGold2;
        this.layoutWalk = layoutWalk;
        this.llAdContent = llAdContent;
        this.llCollect = llCollect;
        this.llCollect2 = llCollect2;
        this.llDays = llDays;
        this.llStepData = llStepData;
        this.llStepNum = llStepNum;
        this.llStormCheck = llStormCheck;
        this.rcvDays = rcvDays;
        this.rlEarnWay = rlEarnWay;
        this.rlTimer = rlTimer;
        this.scrollChartMain = scrollChartMain;
        this.seizeGoldItem1 = seizeGoldItem1;
        this.seizeGoldItem2 = seizeGoldItem2;
        this.seizeGoldItem3 = seizeGoldItem3;
        this.seizeGoldItem4 = seizeGoldItem4;
        this.seizeGoldItem5 = seizeGoldItem5;
        this.seizeGoldItem6 = seizeGoldItem6;
        this.seizeGoldItem7 = seizeGoldItem7;
        this.tvDataDetail = tvDataDetail;
        this.tvDownload = tvDownload;
        this.tvEarnWay = tvEarnWay;
        this.tvExercise = tvExercise;
        this.tvH5 = tvH5;
        this.tvStartDouble = tvStartDouble;
        this.tvTimer = tvTimer;
        this.tvTodayHour = tvTodayHour;
        this.tvTodayMin = tvTodayMin;
        this.tvTodayStepNum = tvTodayStepNum;
        this.tvTopGold1 = tvTopGold1;
        this.tvTopGold2 = tvTopGold2;
        this.tvTopGold3 = tvTopGold3;
        this.tvUnit = tvUnit;
        this.tvWalk = tvWalk;
        this.tvWithdraw = tvWithdraw;
    }
}
