/*
 * Gives the race fragment a field for every view it updates, so tab switching, the countdown, the
 * cards and the ad slot are all driven through plain view calls. Every field is final and
 * @NonNull, and each is set once when the binding is built.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the step-race page: the race tabs (1000/3000/8000 steps), the running
 * animation, the countdown, the free-entry button, today's and yesterday's race cards and the
 * feed-ad container. RaceActivity's layout includes it as fragmentRace.
 */
public abstract class FragmentRaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRaceRule;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivTriangle1;

  @NonNull
  public final ImageView ivTriangle2;

  @NonNull
  public final ImageView ivTriangle3;

  /**
   * A Lottie view, so the running figure is controlled through its animation calls, such as play
   * and cancel, rather than by swapping images.
   */
  @NonNull
  public final LottieAnimationView lavRun;

  /**
   * A plain LinearLayout; the binding puts nothing into it.
   */
  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final LinearLayout llGold;

  /**
   * Hiding one of these RelativeLayouts hides all of its children as well.
   */
  @NonNull
  public final RelativeLayout rlFreeEnroll;

  @NonNull
  public final RelativeLayout rlToday;

  @NonNull
  public final RelativeLayout rlYesterday;

  /**
   * Each race tab is its own TextView and nothing here links them, so changing the selected tab is
   * done by updating each of them.
   */
  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv3000;

  @NonNull
  public final TextView tv8000;

  @NonNull
  public final TextView tvBeforeJoinNum;

  @NonNull
  public final TextView tvBeforeNotJoin;

  @NonNull
  public final TextView tvBeforeTotalIncome;

  @NonNull
  public final TextView tvCurrentNotJoin;

  @NonNull
  public final TextView tvFreeEnrollGold;

  @NonNull
  public final TextView tvGetReward;

  /**
   * tvHour, tvMin and tvMill are separate labels, so the countdown text is written to three views
   * rather than to one.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMill;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOngoingIncome;

  @NonNull
  public final TextView tvOngoingTotalRedWall;

  @NonNull
  public final TextView tvRaceAfterDay;

  @NonNull
  public final TextView tvRaceAfterDayDes;

  @NonNull
  public final TextView tvRaceBeforeDay;

  @NonNull
  public final TextView tvRaceCurrentDay;

  @NonNull
  public final TextView tvRaceGoingCompleteNum;

  @NonNull
  public final TextView tvRaceGoingJoinNum;

  @NonNull
  public final TextView tvRaceStep;

  /**
   * Views arrive in the alphabetical order of their fields, the order the generated Impl passes
   * them.
   */
  protected FragmentRaceBinding(Object _bindingComponent, View _root, ImageView ivRaceRule, ImageView ivRule, ImageView
      ivTriangle1, ImageView ivTriangle2, ImageView ivTriangle3, LottieAnimationView lavRun,
      LinearLayout llAdContent, LinearLayout llGold, RelativeLayout rlFreeEnroll, RelativeLayout
      rlToday, RelativeLayout rlYesterday, TextView tv1000, TextView tv3000, TextView tv8000, TextView
      tvBeforeJoinNum, TextView tvBeforeNotJoin, TextView tvBeforeTotalIncome, TextView
      tvCurrentNotJoin, TextView tvFreeEnrollGold, TextView tvGetReward, TextView tvHour, TextView
      tvMill, TextView tvMin, TextView tvOngoingIncome, TextView tvOngoingTotalRedWall, TextView
      tvRaceAfterDay, TextView tvRaceAfterDayDes, TextView tvRaceBeforeDay, TextView tvRaceCurrentDay,
      TextView tvRaceGoingCompleteNum, TextView tvRaceGoingJoinNum, TextView tvRaceStep) {
    // Count 0 means no observed fields, so countdown and card values appear only through direct
    // setText calls from the fragment.
    super(_bindingComponent, _root, 0);
    this.ivRaceRule = ivRaceRule;
    this.ivRule = ivRule;
    this.ivTriangle1 = ivTriangle1;
    this.ivTriangle2 = ivTriangle2;
    this.ivTriangle3 = ivTriangle3;
    this.lavRun = lavRun;
    this.llAdContent = llAdContent;
    this.llGold = llGold;
    this.rlFreeEnroll = rlFreeEnroll;
    this.rlToday = rlToday;
    this.rlYesterday = rlYesterday;
    // Twenty-one of the arguments are TextViews in a row, so a misordered pair compiles but puts
    // one value under another label.
    this.tv1000 = tv1000;
    this.tv3000 = tv3000;
    this.tv8000 = tv8000;
    // Counts and gold amounts are numbers, and setText with an Int reads a string resource id, so
    // they are turned into text first.
    this.tvBeforeJoinNum = tvBeforeJoinNum;
    this.tvBeforeNotJoin = tvBeforeNotJoin;
    this.tvBeforeTotalIncome = tvBeforeTotalIncome;
    this.tvCurrentNotJoin = tvCurrentNotJoin;
    this.tvFreeEnrollGold = tvFreeEnrollGold;
    this.tvGetReward = tvGetReward;
    this.tvHour = tvHour;
    this.tvMill = tvMill;
    this.tvMin = tvMin;
    this.tvOngoingIncome = tvOngoingIncome;
    this.tvOngoingTotalRedWall = tvOngoingTotalRedWall;
    this.tvRaceAfterDay = tvRaceAfterDay;
    this.tvRaceAfterDayDes = tvRaceAfterDayDes;
    this.tvRaceBeforeDay = tvRaceBeforeDay;
    this.tvRaceCurrentDay = tvRaceCurrentDay;
    this.tvRaceGoingCompleteNum = tvRaceGoingCompleteNum;
    this.tvRaceGoingJoinNum = tvRaceGoingJoinNum;
    this.tvRaceStep = tvRaceStep;
  }
}
