/*
 * Builds the data-binding object for an inflated root view from its layout id, and maps root-view
 * tag strings back to layout ids, for 41 layouts. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a case number from 1 to 41, and getDataBinder switches on that
 * number. Inside each case the root's tag must equal "layout/<layout name>_0", or an
 * IllegalArgumentException is thrown. InnerLayoutIdLookup covers the reverse direction, tag string
 * to layout id, for getLayoutId, and InnerBrLookup turns a binding-variable id into its name. The
 * lookup table, the switch and the tag table must be kept in step: a layout missing from one of
 * them either returns null or fails its tag check.
 */
package com.jallenia.walke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.databinding.ActivityAboutBindingImpl;
import com.jallenia.walke.databinding.ActivityBmiFlashearnBindingImpl;
import com.jallenia.walke.databinding.ActivityChooseLoginBindingImpl;
import com.jallenia.walke.databinding.ActivityClockInBindingImpl;
import com.jallenia.walke.databinding.ActivityDataCountBindingImpl;
import com.jallenia.walke.databinding.ActivityDeviceDetailsBindingImpl;
import com.jallenia.walke.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.walke.databinding.ActivityGuaguaBindingImpl;
import com.jallenia.walke.databinding.ActivityHealthClockInBindingImpl;
import com.jallenia.walke.databinding.ActivityIdiomBindingImpl;
import com.jallenia.walke.databinding.ActivityIpBindingImpl;
import com.jallenia.walke.databinding.ActivityMainBindingImpl;
import com.jallenia.walke.databinding.ActivityMyGoldBindingImpl;
import com.jallenia.walke.databinding.ActivityOpenRedEnvelopesBindingImpl;
import com.jallenia.walke.databinding.ActivityPersonalBindingImpl;
import com.jallenia.walke.databinding.ActivityPhoneLoginBindingImpl;
import com.jallenia.walke.databinding.ActivityRaceBindingImpl;
import com.jallenia.walke.databinding.ActivityRaceRuleBindingImpl;
import com.jallenia.walke.databinding.ActivitySettingBindingImpl;
import com.jallenia.walke.databinding.ActivitySplashBindingImpl;
import com.jallenia.walke.databinding.ActivityThirdBindingImpl;
import com.jallenia.walke.databinding.ActivityUnitConvertFlashearnBindingImpl;
import com.jallenia.walke.databinding.ActivityWithdrawBindingImpl;
import com.jallenia.walke.databinding.ActivityWriteInvitecodeBindingImpl;
import com.jallenia.walke.databinding.ActivityWxBindingImpl;
import com.jallenia.walke.databinding.DialogRewardVideoTipBindingImpl;
import com.jallenia.walke.databinding.FragmentBmi004BindingImpl;
import com.jallenia.walke.databinding.FragmentEarnGoldBindingImpl;
import com.jallenia.walke.databinding.FragmentGuaguaBindingImpl;
import com.jallenia.walke.databinding.FragmentIdiomBindingImpl;
import com.jallenia.walke.databinding.FragmentLibBatteryInfoBindingImpl;
import com.jallenia.walke.databinding.FragmentLuckyBindingImpl;
import com.jallenia.walke.databinding.FragmentLuckyCapsuleBindingImpl;
import com.jallenia.walke.databinding.FragmentMainBindingImpl;
import com.jallenia.walke.databinding.FragmentMyBindingImpl;
import com.jallenia.walke.databinding.FragmentRaceBindingImpl;
import com.jallenia.walke.databinding.FragmentStepClockinBindingImpl;
import com.jallenia.walke.databinding.FragmentTabWallpaperBindingImpl;
import com.jallenia.walke.databinding.FragmentWelfare1BindingImpl;
import com.jallenia.walke.databinding.FragmentWelfareBindingImpl;
import com.jallenia.walke.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.jallenia.walke.databinding.ItemLuckBinding;
import com.jallenia.walke.databinding.ItemLuckyCapsuleBinding;
import com.jallenia.walke.databinding.ViewSignItemBinding;
import com.jallenia.walke.view.weight.CircleImageView;
import com.jallenia.walke.view.weight.GuaView;
import com.jallenia.walke.view.weight.HalfCircleView;
import com.jallenia.walke.view.weight.LineChartView;
import com.jallenia.walke.view.weight.MyTextView;
import com.day.walker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields. Every table is static and is filled by a static initialiser when its
 * class is first used, so all instances read the same data and differ only as separate objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers for the switch in getDataBinder. They run from 1 to 41 in order of layout name
   * and must stay positive and distinct. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any value that is not above 0 as a layout this class does not handle,
   * so a case number of 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBMIFLASHEARN = 2;

  private static final int LAYOUT_ACTIVITYCHOOSELOGIN = 3;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 4;

  private static final int LAYOUT_ACTIVITYDATACOUNT = 5;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGUAGUA = 8;

  private static final int LAYOUT_ACTIVITYHEALTHCLOCKIN = 9;

  private static final int LAYOUT_ACTIVITYIDIOM = 10;

  private static final int LAYOUT_ACTIVITYIP = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYGOLD = 13;

  private static final int LAYOUT_ACTIVITYOPENREDENVELOPES = 14;

  private static final int LAYOUT_ACTIVITYPERSONAL = 15;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 16;

  private static final int LAYOUT_ACTIVITYRACE = 17;

  private static final int LAYOUT_ACTIVITYRACERULE = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYTHIRD = 21;

  private static final int LAYOUT_ACTIVITYUNITCONVERTFLASHEARN = 22;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 23;

  private static final int LAYOUT_ACTIVITYWRITEINVITECODE = 24;

  private static final int LAYOUT_ACTIVITYWX = 25;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 26;

  private static final int LAYOUT_FRAGMENTBMI004 = 27;

  private static final int LAYOUT_FRAGMENTEARNGOLD = 28;

  private static final int LAYOUT_FRAGMENTGUAGUA = 29;

  private static final int LAYOUT_FRAGMENTIDIOM = 30;

  private static final int LAYOUT_FRAGMENTLIBBATTERYINFO = 31;

  private static final int LAYOUT_FRAGMENTLUCKY = 32;

  private static final int LAYOUT_FRAGMENTLUCKYCAPSULE = 33;

  private static final int LAYOUT_FRAGMENTMAIN = 34;

  private static final int LAYOUT_FRAGMENTMY = 35;

  private static final int LAYOUT_FRAGMENTRACE = 36;

  private static final int LAYOUT_FRAGMENTSTEPCLOCKIN = 37;

  private static final int LAYOUT_FRAGMENTTABWALLPAPER = 38;

  /**
   * fragment_welfare sorts before fragment_welfare1, so it takes 39 and the suffixed layout takes
   * 40.
   */
  private static final int LAYOUT_FRAGMENTWELFARE = 39;

  private static final int LAYOUT_FRAGMENTWELFARE1 = 40;

  /**
   * The last case number equals 41, the capacity given to both lookup tables. A new layout would
   * take 42 and would also need a case, a put below and a tag entry.
   */
  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 41;

  /**
   * Keyed by layout id and valued by case number. Initial capacity 41 matches the puts in the
   * static block. getDataBinder reads it on every call, and an id missing from it gives 0, which
   * ends in a null result.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Each layout here must also have a case in the switch and a key in InnerLayoutIdLookup. For
    // example activity_main maps to 12, and case 12 accepts only the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bmi_flashearn, LAYOUT_ACTIVITYBMIFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_login, LAYOUT_ACTIVITYCHOOSELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_count, LAYOUT_ACTIVITYDATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guagua, LAYOUT_ACTIVITYGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_clock_in, LAYOUT_ACTIVITYHEALTHCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gold, LAYOUT_ACTIVITYMYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_red_envelopes, LAYOUT_ACTIVITYOPENREDENVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race, LAYOUT_ACTIVITYRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race_rule, LAYOUT_ACTIVITYRACERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third, LAYOUT_ACTIVITYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert_flashearn, LAYOUT_ACTIVITYUNITCONVERTFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_invitecode, LAYOUT_ACTIVITYWRITEINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi_004, LAYOUT_FRAGMENTBMI004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earn_gold, LAYOUT_FRAGMENTEARNGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guagua, LAYOUT_FRAGMENTGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idiom, LAYOUT_FRAGMENTIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lib_battery_info, LAYOUT_FRAGMENTLIBBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky, LAYOUT_FRAGMENTLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_capsule, LAYOUT_FRAGMENTLUCKYCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race, LAYOUT_FRAGMENTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_clockin, LAYOUT_FRAGMENTSTEPCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_wallpaper, LAYOUT_FRAGMENTTABWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare1, LAYOUT_FRAGMENTWELFARE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
  }

  /**
   * Turns one inflated root view into its binding, in the order layout id, case number, tag check,
   * construction. A layout unknown to this class returns null before the view is read. A known
   * layout whose root has no tag throws RuntimeException. A tag that differs from that layout's
   * string throws IllegalArgumentException, and the message includes the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the layout id of activity_main gives 12 here. An id from another module gives 0 and
    // goes straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the 41, so the null check and
      // the switch apply to these layouts alone.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 41 has a case, and each case either returns a binding or throws.
      // Control therefore leaves the switch only for values outside that range, and the table
      // never produces one.
      switch(localizedLayoutId) {
        // Simple layouts like this one use the binding's two-argument constructor. That
        // constructor takes the view before the component, while the expanded cases further down
        // pass the component first and hand over views they have already looked up.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // Only the exact string with the _0 suffix is accepted. Any other non-null tag on an
          // activity_about root ends here, and the message shows which tag was actually found.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIFLASHEARN: {
          if ("layout/activity_bmi_flashearn_0".equals(tag)) {
            return new ActivityBmiFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bmi_flashearn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOGIN: {
          if ("layout/activity_choose_login_0".equals(tag)) {
            return new ActivityChooseLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choose_login is invalid. Received: " + tag);
        }
        // Unlike the two-argument cases, this case maps the layout's views into numbered slots,
        // casts each one, and passes them to a long constructor. The case then finishes the setup
        // itself with dirty flags, tag clearing and invalidation.
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            // Every bound view is type-checked, even those the binding does not keep.
            Object[] bindings = MapperSupport.mapBindings(component, view, 20, null,
                ActivityClockInBindingImpl.sViewsWithIds);
            // The count of 20 given above covers slots 0 to 19, and 19 is the highest read here.
            // Slot 0 is the ScrollView root. If the layout changes the view type at a slot, the
            // cast throws ClassCastException as soon as binding starts, not later when the view is
            // used.
            ImageView imageAt2 = (ImageView) bindings[2];
            ImageView imageAt18 = (ImageView) bindings[18];
            ImageView imageAt12 = (ImageView) bindings[12];
            ImageView imageAt13 = (ImageView) bindings[13];
            ImageView imageAt16 = (ImageView) bindings[16];
            LinearLayout linearAt7 = (LinearLayout) bindings[7];
            LinearLayout linearAt1 = (LinearLayout) bindings[1];
            RelativeLayout relativeAt15 = (RelativeLayout) bindings[15];
            RelativeLayout relativeAt6 = (RelativeLayout) bindings[6];
            RelativeLayout relativeAt5 = (RelativeLayout) bindings[5];
            RelativeLayout relativeAt4 = (RelativeLayout) bindings[4];
            ScrollView scrollAt0 = (ScrollView) bindings[0];
            TextView textAt17 = (TextView) bindings[17];
            TextView textAt19 = (TextView) bindings[19];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt8 = (TextView) bindings[8];
            // Arguments follow the constructor's parameter order, not slot order. For example the
            // image at slot 18 comes second and the ScrollView root at slot 0 comes tenth.
            // Reordering either list without the other would pass views into the wrong parameters
            // or fail a cast.
            ActivityClockInBindingImpl binding = new ActivityClockInBindingImpl(component, view, imageAt2,
                imageAt18, imageAt12, imageAt13, imageAt16, relativeAt15, relativeAt6, relativeAt5, relativeAt4,
                scrollAt0, textAt17, textAt14, textAt9, textAt11, textAt3, textAt10, textAt8);
            // -1L sets all 64 bits of the dirty mask, which marks every bound expression as
            // needing evaluation on the first pass.
            binding.mDirtyFlags = -1L;
            // This reads a field of the newly built binding, so it must stay after construction.
            // It clears the tag that the check above already compared.
            binding.scrollView.setTag(null);
            // The expanded cases all run the same closing order: dirty flags, tag clearing,
            // setRootTag, then invalidateAll.
            MapperSupport.setRootTag(binding, view);
            // Comes last, once every field and flag the binding reads has been assigned.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        // From here through fragment_earn_gold, every case except activity_main uses the
        // two-argument constructor. From fragment_guagua onward, every case maps its slots itself.
        case  LAYOUT_ACTIVITYDATACOUNT: {
          if ("layout/activity_data_count_0".equals(tag)) {
            return new ActivityDataCountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            return new ActivityDeviceDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUAGUA: {
          if ("layout/activity_guagua_0".equals(tag)) {
            return new ActivityGuaguaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_guagua is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHCLOCKIN: {
          if ("layout/activity_health_clock_in_0".equals(tag)) {
            return new ActivityHealthClockInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_health_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDIOM: {
          if ("layout/activity_idiom_0".equals(tag)) {
            return new ActivityIdiomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIP: {
          if ("layout/activity_ip_0".equals(tag)) {
            return new ActivityIpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
        }
        // Three slots: 0 is the LinearLayout root, 1 is a ViewPager2 and 2 is another
        // LinearLayout. The constructor takes them in the order 2, 0, 1.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                ActivityMainBindingImpl.sViewsWithIds);
            LinearLayout linearAt2 = (LinearLayout) bindings[2];
            LinearLayout linearAt0 = (LinearLayout) bindings[0];
            ViewPager2 pagerAt1 = (ViewPager2) bindings[1];
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, linearAt2, linearAt0,
                pagerAt1);
            binding.mDirtyFlags = -1L;
            // Reads llContainer from the new binding, so it depends on the constructor having set
            // that field.
            binding.llContainer.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGOLD: {
          if ("layout/activity_my_gold_0".equals(tag)) {
            return new ActivityMyGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENREDENVELOPES: {
          if ("layout/activity_open_red_envelopes_0".equals(tag)) {
            return new ActivityOpenRedEnvelopesBindingImpl(view, component);
          }
          // Each message names its own layout, so the text shows which case rejected the tag even
          // when the received tag belongs to a different layout.
          throw new IllegalArgumentException("The tag for activity_open_red_envelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACE: {
          if ("layout/activity_race_0".equals(tag)) {
            return new ActivityRaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACERULE: {
          if ("layout/activity_race_rule_0".equals(tag)) {
            return new ActivityRaceRuleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRD: {
          if ("layout/activity_third_0".equals(tag)) {
            return new ActivityThirdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERTFLASHEARN: {
          if ("layout/activity_unit_convert_flashearn_0".equals(tag)) {
            return new ActivityUnitConvertFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert_flashearn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEINVITECODE: {
          if ("layout/activity_write_invitecode_0".equals(tag)) {
            return new ActivityWriteInvitecodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_write_invitecode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same id lookup and tag check as the screens. Only its
        // tag string differs.
        case  LAYOUT_DIALOGREWARDVIDEOTIP: {
          if ("layout/dialog_reward_video_tip_0".equals(tag)) {
            return new DialogRewardVideoTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
        }
        // The layout name contains digits, and the tag string keeps them:
        // "layout/fragment_bmi_004_0".
        case  LAYOUT_FRAGMENTBMI004: {
          if ("layout/fragment_bmi_004_0".equals(tag)) {
            return new FragmentBmi004BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_bmi_004 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNGOLD: {
          if ("layout/fragment_earn_gold_0".equals(tag)) {
            return new FragmentEarnGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_earn_gold is invalid. Received: " + tag);
        }
        // 32 slots, indices 0 to 31. Slot 0 is a LinearLayout root, slot 1 is a ScrollView, slot
        // 12 is a MyTextView and slot 26 is the GuaView. Slots 13, 14 and the even slots 16 to 24
        // are RelativeLayouts, and the odd slots 15 to 25 are ImageViews.
        case  LAYOUT_FRAGMENTGUAGUA: {
          if ("layout/fragment_guagua_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 32, null,
                FragmentGuaguaBindingImpl.sViewsWithIds);
            GuaView guaAt26 = (GuaView) bindings[26];
            ImageView imageAt30 = (ImageView) bindings[30];
            ImageView imageAt15 = (ImageView) bindings[15];
            ImageView imageAt17 = (ImageView) bindings[17];
            ImageView imageAt19 = (ImageView) bindings[19];
            ImageView imageAt21 = (ImageView) bindings[21];
            ImageView imageAt23 = (ImageView) bindings[23];
            ImageView imageAt25 = (ImageView) bindings[25];
            ImageView imageAt29 = (ImageView) bindings[29];
            LinearLayout linearAt31 = (LinearLayout) bindings[31];
            LinearLayout linearAt11 = (LinearLayout) bindings[11];
            RelativeLayout relativeAt27 = (RelativeLayout) bindings[27];
            RelativeLayout relativeAt13 = (RelativeLayout) bindings[13];
            RelativeLayout relativeAt14 = (RelativeLayout) bindings[14];
            RelativeLayout relativeAt16 = (RelativeLayout) bindings[16];
            RelativeLayout relativeAt18 = (RelativeLayout) bindings[18];
            RelativeLayout relativeAt20 = (RelativeLayout) bindings[20];
            RelativeLayout relativeAt22 = (RelativeLayout) bindings[22];
            RelativeLayout relativeAt24 = (RelativeLayout) bindings[24];
            ScrollView scrollAt1 = (ScrollView) bindings[1];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt28 = (TextView) bindings[28];
            MyTextView myTextAt12 = (MyTextView) bindings[12];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt4 = (TextView) bindings[4];
            // This constructor takes only the component, the view and 0. All remaining setup
            // happens on the lines that follow.
            FragmentGuaguaBindingImpl binding = new FragmentGuaguaBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The root at slot 0 is reached through the slot array rather than a binding field.
            // Its tag is cleared before setRootTag runs.
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_guagua is invalid. Received: " + tag);
        }
        // 22 slots. Slot 0 is the ScrollView root, slots 8 and 10 are Space views, slot 6 is a
        // ProgressBar and slot 16 is a RecyclerView.
        case  LAYOUT_FRAGMENTIDIOM: {
          if ("layout/fragment_idiom_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 22, null,
                FragmentIdiomBindingImpl.sViewsWithIds);
            ImageView imageAt4 = (ImageView) bindings[4];
            ImageView imageAt3 = (ImageView) bindings[3];
            ImageView imageAt7 = (ImageView) bindings[7];
            ImageView imageAt2 = (ImageView) bindings[2];
            ImageView imageAt1 = (ImageView) bindings[1];
            LinearLayout linearAt21 = (LinearLayout) bindings[21];
            Space spaceAt10 = (Space) bindings[10];
            Space spaceAt8 = (Space) bindings[8];
            ProgressBar progressAt6 = (ProgressBar) bindings[6];
            RecyclerView recyclerAt16 = (RecyclerView) bindings[16];
            TextView textAt15 = (TextView) bindings[15];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt13 = (TextView) bindings[13];
            TextView textAt12 = (TextView) bindings[12];
            TextView textAt17 = (TextView) bindings[17];
            TextView textAt18 = (TextView) bindings[18];
            TextView textAt19 = (TextView) bindings[19];
            TextView textAt20 = (TextView) bindings[20];
            // 13 views are passed, in constructor order, starting with the image at slot 7 and
            // ending with the TextViews at slots 17 to 20.
            FragmentIdiomBindingImpl binding = new FragmentIdiomBindingImpl(component, view, imageAt7, linearAt21,
                progressAt6, recyclerAt16, textAt15, textAt5, textAt9, textAt11, textAt13, textAt17, textAt18,
                textAt19, textAt20);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_idiom is invalid. Received: " + tag);
        }
        // Five slots: the ShapeLinearLayout root at 0 and TextViews at 1 to 4. Only the root's tag
        // is cleared, through the array.
        case  LAYOUT_FRAGMENTLIBBATTERYINFO: {
          if ("layout/fragment_lib_battery_info_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 5, null,
                FragmentLibBatteryInfoBindingImpl.sViewsWithIds);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            FragmentLibBatteryInfoBindingImpl binding = new FragmentLibBatteryInfoBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ShapeLinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lib_battery_info is invalid. Received: " + tag);
        }
        // 22 slots. Slot 0 is the ScrollView root, slot 1 is a ConstraintLayout, slots 2 to 9 hold
        // included views, slot 10 is a plain View and slot 20 is a ProgressBar.
        case  LAYOUT_FRAGMENTLUCKY: {
          if ("layout/fragment_lucky_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 22, null,
                FragmentLuckyBindingImpl.sViewsWithIds);
            FrameLayout frameAt13 = (FrameLayout) bindings[13];
            ImageView imageAt11 = (ImageView) bindings[11];
            ImageView imageAt12 = (ImageView) bindings[12];
            LinearLayout linearAt17 = (LinearLayout) bindings[17];
            ConstraintLayout constraintAt18 = (ConstraintLayout) bindings[18];
            ImageView imageAt14 = (ImageView) bindings[14];
            View viewAt10 = (View) bindings[10];
            ProgressBar progressAt20 = (ProgressBar) bindings[20];
            // Each of the eight include slots is bound with ItemLuckBinding.bind only when
            // present. An include missing from the inflated view leaves its slot null, and the
            // guard keeps that null from reaching bind.
            if (bindings[2] != null) {
              ItemLuckBinding.bind((View) bindings[2]);
            }
            if (bindings[3] != null) {
              ItemLuckBinding.bind((View) bindings[3]);
            }
            if (bindings[4] != null) {
              ItemLuckBinding.bind((View) bindings[4]);
            }
            if (bindings[5] != null) {
              ItemLuckBinding.bind((View) bindings[5]);
            }
            if (bindings[6] != null) {
              ItemLuckBinding.bind((View) bindings[6]);
            }
            if (bindings[7] != null) {
              ItemLuckBinding.bind((View) bindings[7]);
            }
            if (bindings[8] != null) {
              ItemLuckBinding.bind((View) bindings[8]);
            }
            if (bindings[9] != null) {
              ItemLuckBinding.bind((View) bindings[9]);
            }
            TextView textAt21 = (TextView) bindings[21];
            MyTextView myTextAt16 = (MyTextView) bindings[16];
            TextView textAt19 = (TextView) bindings[19];
            TextView textAt15 = (TextView) bindings[15];
            // Ten views are passed, in constructor order, starting with the FrameLayout at slot
            // 13. None of the include slots is among them.
            FragmentLuckyBindingImpl binding = new FragmentLuckyBindingImpl(component, view, frameAt13, imageAt12,
                linearAt17, imageAt14, viewAt10, progressAt20, textAt21, myTextAt16, textAt19, textAt15);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // By this point two tags have been cleared: the root at slot 0 and the
            // ConstraintLayout at slot 1. Both were tagged and both are cleared before setRootTag.
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
        }
        // 17 slots, 0 to 16. The NestedScrollView root is at 0, a LinearLayout at 1, eight
        // included items at 2 to 9, a LottieAnimationView at 10, and a FrameLayout and an
        // ImageView at 15 and 16.
        case  LAYOUT_FRAGMENTLUCKYCAPSULE: {
          if ("layout/fragment_lucky_capsule_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 17, null,
                FragmentLuckyCapsuleBindingImpl.sViewsWithIds);
            FrameLayout frameAt15 = (FrameLayout) bindings[15];
            ImageView imageAt16 = (ImageView) bindings[16];
            // Uses the same null-guarded include binding as fragment_lucky, but with
            // ItemLuckyCapsuleBinding for slots 2 to 9.
            if (bindings[2] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[2]);
            }
            if (bindings[3] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[3]);
            }
            if (bindings[4] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[4]);
            }
            if (bindings[5] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[5]);
            }
            if (bindings[6] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[6]);
            }
            if (bindings[7] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[7]);
            }
            if (bindings[8] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[8]);
            }
            if (bindings[9] != null) {
              ItemLuckyCapsuleBinding.bind((View) bindings[9]);
            }
            LottieAnimationView lottieAt10 = (LottieAnimationView) bindings[10];
            TextView textAt14 = (TextView) bindings[14];
            ImageView imageAt12 = (ImageView) bindings[12];
            LinearLayout linearAt11 = (LinearLayout) bindings[11];
            TextView textAt13 = (TextView) bindings[13];
            // Built from the component, the view and 0 only, like fragment_guagua. The two tagged
            // containers at slots 0 and 1 are then cleared through the array.
            FragmentLuckyCapsuleBindingImpl binding = new FragmentLuckyCapsuleBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_capsule is invalid. Received: " + tag);
        }
        // The largest case. Besides the 71 slots, it holds shape views from com.allen.library, a
        // RecyclerView at 59, a LineChartView at 67 and seven included items at 2 to 8.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            // 71 slots cover indices 0 to 70. Index 0 is the ConstraintLayout root, and index 9 is
            // the NestedScrollView holding the content.
            Object[] bindings = MapperSupport.mapBindings(component, view, 71, null,
                FragmentMainBindingImpl.sViewsWithIds);
            RelativeLayout relativeAt29 = (RelativeLayout) bindings[29];
            RelativeLayout relativeAt33 = (RelativeLayout) bindings[33];
            FrameLayout frameAt68 = (FrameLayout) bindings[68];
            FrameLayout frameAt44 = (FrameLayout) bindings[44];
            FrameLayout frameAt18 = (FrameLayout) bindings[18];
            FrameLayout frameAt40 = (FrameLayout) bindings[40];
            FrameLayout frameAt19 = (FrameLayout) bindings[19];
            ShapeLinearLayout shapeLinearAt21 = (ShapeLinearLayout) bindings[21];
            ImageView imageAt24 = (ImageView) bindings[24];
            FrameLayout frameAt27 = (FrameLayout) bindings[27];
            FrameLayout frameAt48 = (FrameLayout) bindings[48];
            ShapeLinearLayout shapeLinearAt37 = (ShapeLinearLayout) bindings[37];
            ImageView imageAt61 = (ImageView) bindings[61];
            ImageView imageAt46 = (ImageView) bindings[46];
            ImageView imageAt26 = (ImageView) bindings[26];
            ImageView imageAt36 = (ImageView) bindings[36];
            ImageView imageAt55 = (ImageView) bindings[55];
            TextView textAt53 = (TextView) bindings[53];
            ImageView imageAt42 = (ImageView) bindings[42];
            ImageView imageAt32 = (ImageView) bindings[32];
            TextView textAt28 = (TextView) bindings[28];
            ImageView imageAt50 = (ImageView) bindings[50];
            ImageView imageAt31 = (ImageView) bindings[31];
            ImageView imageAt35 = (ImageView) bindings[35];
            RelativeLayout relativeAt43 = (RelativeLayout) bindings[43];
            ShapeRelativeLayout shapeRelativeAt54 = (ShapeRelativeLayout) bindings[54];
            ShapeRelativeLayout shapeRelativeAt52 = (ShapeRelativeLayout) bindings[52];
            RelativeLayout relativeAt39 = (RelativeLayout) bindings[39];
            RelativeLayout relativeAt22 = (RelativeLayout) bindings[22];
            RelativeLayout relativeAt47 = (RelativeLayout) bindings[47];
            LinearLayout linearAt56 = (LinearLayout) bindings[56];
            LinearLayout linearAt38 = (LinearLayout) bindings[38];
            LinearLayout linearAt51 = (LinearLayout) bindings[51];
            LinearLayout linearAt58 = (LinearLayout) bindings[58];
            LinearLayout linearAt62 = (LinearLayout) bindings[62];
            LinearLayout linearAt12 = (LinearLayout) bindings[12];
            LinearLayout linearAt1 = (LinearLayout) bindings[1];
            LinearLayout linearAt57 = (LinearLayout) bindings[57];
            RecyclerView recyclerAt59 = (RecyclerView) bindings[59];
            LinearLayout linearAt10 = (LinearLayout) bindings[10];
            RelativeLayout relativeAt69 = (RelativeLayout) bindings[69];
            LineChartView chartAt67 = (LineChartView) bindings[67];
            NestedScrollView nestedScrollAt9 = (NestedScrollView) bindings[9];
            // Each present include at slots 2 to 8 is wrapped by ViewSignItemBinding.bind and
            // later handed to the constructor. An absent one becomes null, so the constructor can
            // receive null for any of these seven arguments.
            ViewSignItemBinding signItemAt2 = bindings[2] != null ? ViewSignItemBinding.bind((View) bindings[2]) : null;
            ViewSignItemBinding signItemAt3 = bindings[3] != null ? ViewSignItemBinding.bind((View) bindings[3]) : null;
            ViewSignItemBinding signItemAt4 = bindings[4] != null ? ViewSignItemBinding.bind((View) bindings[4]) : null;
            ViewSignItemBinding signItemAt5 = bindings[5] != null ? ViewSignItemBinding.bind((View) bindings[5]) : null;
            ViewSignItemBinding signItemAt6 = bindings[6] != null ? ViewSignItemBinding.bind((View) bindings[6]) : null;
            ViewSignItemBinding signItemAt7 = bindings[7] != null ? ViewSignItemBinding.bind((View) bindings[7]) : null;
            ViewSignItemBinding signItemAt8 = bindings[8] != null ? ViewSignItemBinding.bind((View) bindings[8]) : null;
            TextView textAt60 = (TextView) bindings[60];
            ShapeTextView shapeTextAt34 = (ShapeTextView) bindings[34];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt45 = (TextView) bindings[45];
            TextView textAt15 = (TextView) bindings[15];
            ImageView imageAt17 = (ImageView) bindings[17];
            TextView textAt41 = (TextView) bindings[41];
            ShapeTextView shapeTextAt30 = (ShapeTextView) bindings[30];
            TextView textAt70 = (TextView) bindings[70];
            TextView textAt65 = (TextView) bindings[65];
            TextView textAt66 = (TextView) bindings[66];
            TextView textAt63 = (TextView) bindings[63];
            TextView textAt13 = (TextView) bindings[13];
            TextView textAt64 = (TextView) bindings[64];
            TextView textAt20 = (TextView) bindings[20];
            TextView textAt23 = (TextView) bindings[23];
            TextView textAt25 = (TextView) bindings[25];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt49 = (TextView) bindings[49];
            TextView textAt16 = (TextView) bindings[16];
            // Arguments are in constructor order, which differs from slot order. If the layout
            // moves a view, its slot index above changes, while its argument position stays tied
            // to the constructor's parameter list.
            FragmentMainBindingImpl binding = new FragmentMainBindingImpl(component, view, relativeAt29,
                relativeAt33, frameAt68, frameAt44, frameAt18, frameAt40, frameAt19, shapeLinearAt21, imageAt24,
                frameAt48, imageAt46, imageAt26, textAt53, imageAt42, imageAt50, relativeAt43, shapeRelativeAt54,
                shapeRelativeAt52, relativeAt39, relativeAt22, relativeAt47, linearAt56, linearAt38, linearAt51,
                linearAt58, linearAt62, linearAt12, linearAt57, recyclerAt59, linearAt10, relativeAt69, chartAt67,
                signItemAt2, signItemAt3, signItemAt4, signItemAt5, signItemAt6, signItemAt7, signItemAt8,
                textAt60, shapeTextAt34, textAt11, textAt45, imageAt17, shapeTextAt30, textAt70, textAt65,
                textAt66, textAt13, textAt20, textAt23, textAt25, textAt14, textAt49, textAt16);
            binding.mDirtyFlags = -1L;
            // Two tags are cleared: the NestedScrollView at slot 9 through its local variable, and
            // the ConstraintLayout root at slot 0 through the array.
            nestedScrollAt9.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // 18 slots. Slot 0 is the NestedScrollView root, slot 4 is a CircleImageView, slot 12 is a
        // ConstraintLayout and slot 17 is a RecyclerView.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 18, null,
                FragmentMyBindingImpl.sViewsWithIds);
            ImageView imageAt15 = (ImageView) bindings[15];
            CircleImageView circleAt4 = (CircleImageView) bindings[4];
            ImageView imageAt1 = (ImageView) bindings[1];
            LinearLayout linearAt9 = (LinearLayout) bindings[9];
            LinearLayout linearAt16 = (LinearLayout) bindings[16];
            LinearLayout linearAt5 = (LinearLayout) bindings[5];
            LinearLayout linearAt2 = (LinearLayout) bindings[2];
            LinearLayout linearAt13 = (LinearLayout) bindings[13];
            ConstraintLayout constraintAt12 = (ConstraintLayout) bindings[12];
            RecyclerView recyclerAt17 = (RecyclerView) bindings[17];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt6 = (TextView) bindings[6];
            // 15 views are passed, starting with the image at slot 15 and the CircleImageView at
            // slot 4.
            FragmentMyBindingImpl binding = new FragmentMyBindingImpl(component, view, imageAt15, circleAt4,
                imageAt1, linearAt9, linearAt16, linearAt5, linearAt2, constraintAt12, recyclerAt17, textAt14,
                textAt11, textAt8, textAt7, textAt3, textAt6);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // 35 slots. Slot 0 is the ScrollView root and slot 3 is a LottieAnimationView, and
        // TextViews fill most of the rest.
        case  LAYOUT_FRAGMENTRACE: {
          if ("layout/fragment_race_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 35, null,
                FragmentRaceBindingImpl.sViewsWithIds);
            ImageView imageAt17 = (ImageView) bindings[17];
            ImageView imageAt4 = (ImageView) bindings[4];
            ImageView imageAt1 = (ImageView) bindings[1];
            ImageView imageAt8 = (ImageView) bindings[8];
            ImageView imageAt9 = (ImageView) bindings[9];
            ImageView imageAt10 = (ImageView) bindings[10];
            LottieAnimationView lottieAt3 = (LottieAnimationView) bindings[3];
            LinearLayout linearAt31 = (LinearLayout) bindings[31];
            LinearLayout linearAt20 = (LinearLayout) bindings[20];
            LinearLayout linearAt18 = (LinearLayout) bindings[18];
            RelativeLayout relativeAt16 = (RelativeLayout) bindings[16];
            RelativeLayout relativeAt21 = (RelativeLayout) bindings[21];
            RelativeLayout relativeAt28 = (RelativeLayout) bindings[28];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt33 = (TextView) bindings[33];
            TextView textAt30 = (TextView) bindings[30];
            TextView textAt32 = (TextView) bindings[32];
            TextView textAt23 = (TextView) bindings[23];
            TextView textAt19 = (TextView) bindings[19];
            TextView textAt34 = (TextView) bindings[34];
            TextView textAt13 = (TextView) bindings[13];
            TextView textAt15 = (TextView) bindings[15];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt25 = (TextView) bindings[25];
            TextView textAt27 = (TextView) bindings[27];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt12 = (TextView) bindings[12];
            TextView textAt29 = (TextView) bindings[29];
            TextView textAt22 = (TextView) bindings[22];
            TextView textAt24 = (TextView) bindings[24];
            TextView textAt26 = (TextView) bindings[26];
            TextView textAt2 = (TextView) bindings[2];
            // 32 views are passed: 11 images, animations and containers first, then 21 TextViews
            // in constructor order, ending with the one at slot 2.
            FragmentRaceBindingImpl binding = new FragmentRaceBindingImpl(component, view, imageAt4, imageAt1,
                imageAt8, imageAt9, imageAt10, lottieAt3, linearAt20, linearAt18, relativeAt16, relativeAt21,
                relativeAt28, textAt5, textAt6, textAt7, textAt33, textAt30, textAt32, textAt23, textAt19, textAt34,
                textAt13, textAt15, textAt14, textAt25, textAt27, textAt11, textAt12, textAt29, textAt22, textAt24,
                textAt26, textAt2);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_race is invalid. Received: " + tag);
        }
        // 23 slots. Slot 0 is the ShapeConstraintLayout root, slot 12 is a HalfCircleView, slots
        // 2, 4 and 8 are ShapeTextViews, and slots 10 and 19 are ShapeLinearLayouts.
        case  LAYOUT_FRAGMENTSTEPCLOCKIN: {
          if ("layout/fragment_step_clockin_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 23, null,
                FragmentStepClockinBindingImpl.sViewsWithIds);
            ConstraintLayout constraintAt11 = (ConstraintLayout) bindings[11];
            FrameLayout frameAt22 = (FrameLayout) bindings[22];
            FrameLayout frameAt1 = (FrameLayout) bindings[1];
            HalfCircleView halfCircleAt12 = (HalfCircleView) bindings[12];
            ImageView imageAt20 = (ImageView) bindings[20];
            ImageView imageAt9 = (ImageView) bindings[9];
            ImageView imageAt7 = (ImageView) bindings[7];
            LinearLayout linearAt17 = (LinearLayout) bindings[17];
            ShapeLinearLayout shapeLinearAt19 = (ShapeLinearLayout) bindings[19];
            LinearLayout linearAt6 = (LinearLayout) bindings[6];
            ShapeLinearLayout shapeLinearAt10 = (ShapeLinearLayout) bindings[10];
            TextView textAt16 = (TextView) bindings[16];
            TextView textAt13 = (TextView) bindings[13];
            TextView textAt18 = (TextView) bindings[18];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt21 = (TextView) bindings[21];
            TextView textAt15 = (TextView) bindings[15];
            ShapeTextView shapeTextAt8 = (ShapeTextView) bindings[8];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt3 = (TextView) bindings[3];
            ShapeTextView shapeTextAt4 = (ShapeTextView) bindings[4];
            ShapeTextView shapeTextAt2 = (ShapeTextView) bindings[2];
            // 21 views are passed, starting with the ConstraintLayout at slot 11 and the
            // FrameLayout at slot 22.
            FragmentStepClockinBindingImpl binding = new FragmentStepClockinBindingImpl(component, view,
                constraintAt11, frameAt22, halfCircleAt12, imageAt20, imageAt9, imageAt7, linearAt17,
                shapeLinearAt19, linearAt6, shapeLinearAt10, textAt16, textAt13, textAt18, textAt14, textAt21,
                textAt15, shapeTextAt8, textAt5, textAt3, shapeTextAt4, shapeTextAt2);
            binding.mDirtyFlags = -1L;
            ((ShapeConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_step_clockin is invalid. Received: " + tag);
        }
        // A single slot with a null id table. Only the root FrameLayout at index 0 is mapped, and
        // it is taken straight from the returned array.
        case  LAYOUT_FRAGMENTTABWALLPAPER: {
          if ("layout/fragment_tab_wallpaper_0".equals(tag)) {
            FrameLayout frameAt0 = (FrameLayout) MapperSupport.mapBindings(component, view, 1, null, null)[0];
            FragmentTabWallpaperBindingImpl binding = new FragmentTabWallpaperBindingImpl(component, view,
                frameAt0);
            binding.mDirtyFlags = -1L;
            // Reads flContainer from the new binding, so it must stay after construction.
            binding.flContainer.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_wallpaper is invalid. Received: " + tag);
        }
        // Six slots, with the ScrollView root at 0. This binding's id table is the field viewIdMap
        // rather than sViewsWithIds.
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                FragmentWelfareBindingImpl.viewIdMap);
            ImageView imageAt2 = (ImageView) bindings[2];
            ImageView imageAt3 = (ImageView) bindings[3];
            ImageView imageAt1 = (ImageView) bindings[1];
            LinearLayout linearAt5 = (LinearLayout) bindings[5];
            LinearLayout linearAt4 = (LinearLayout) bindings[4];
            FragmentWelfareBindingImpl binding = new FragmentWelfareBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        // Three slots: the ScrollView root at 0, a FrameLayout at 1 and a LinearLayout at 2. Like
        // fragment_welfare, it reads the id table from viewIdMap.
        case  LAYOUT_FRAGMENTWELFARE1: {
          if ("layout/fragment_welfare1_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                FragmentWelfare1BindingImpl.viewIdMap);
            FrameLayout frameAt1 = (FrameLayout) bindings[1];
            LinearLayout linearAt2 = (LinearLayout) bindings[2];
            FragmentWelfare1BindingImpl binding = new FragmentWelfare1BindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_welfare1 is invalid. Received: " + tag);
        }
        // Two slots: the LinearLayout root at 0 and the ProgressBar at 1, which the constructor
        // receives.
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null,
                IncludeSplashLayoutLoadingBindingImpl.viewIdMap);
            ProgressBar progressAt1 = (ProgressBar) bindings[1];
            IncludeSplashLayoutLoadingBindingImpl binding = new IncludeSplashLayoutLoadingBindingImpl(component,
                view, progressAt1);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case inside the switch returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array returns null. For a known
   * layout, the first view must carry a tag or a RuntimeException is thrown. No branch here builds
   * a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other roots are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to its layout id. A null tag, or one that is
   * not a key in InnerLayoutIdLookup, gives 0. For example "layout/fragment_my_0" returns
   * R.layout.fragment_my, which INTERNAL_LAYOUT_ID_LOOKUP then turns into case 35.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map value is unboxed only after the null test, so a missing key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id. Only id 0 is known, and it gives "_all".
   * SparseArray.get returns null for any other id, so callers receive null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers for the data-binding base adapters and for com.jallenia.base, so layouts and ids from
   * those modules can also be resolved. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers are added in a fixed order, base adapters first and then com.jallenia.base,
    // and the list keeps that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds one entry, id 0 named "_all", so the capacity of 1 matches. As a nested static class, it
   * is initialised only when convertBrIdToString first reads it.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout ids, the inverse of the pairing the switch checks. Each key must be
   * the exact string its case compares against. If the two differ, getLayoutId returns 0 for that
   * layout while getDataBinder still accepts the tag.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Example: the key "layout/activity_clock_in_0" maps to R.layout.activity_clock_in.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that id into case 4, and case 4 tests the same string.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_bmi_flashearn_0", R.layout.activity_bmi_flashearn);
      sKeys.put("layout/activity_choose_login_0", R.layout.activity_choose_login);
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_data_count_0", R.layout.activity_data_count);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guagua_0", R.layout.activity_guagua);
      sKeys.put("layout/activity_health_clock_in_0", R.layout.activity_health_clock_in);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_ip_0", R.layout.activity_ip);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_gold_0", R.layout.activity_my_gold);
      sKeys.put("layout/activity_open_red_envelopes_0", R.layout.activity_open_red_envelopes);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_race_0", R.layout.activity_race);
      sKeys.put("layout/activity_race_rule_0", R.layout.activity_race_rule);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_third_0", R.layout.activity_third);
      sKeys.put("layout/activity_unit_convert_flashearn_0", R.layout.activity_unit_convert_flashearn);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_write_invitecode_0", R.layout.activity_write_invitecode);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/dialog_reward_video_tip_0", R.layout.dialog_reward_video_tip);
      sKeys.put("layout/fragment_bmi_004_0", R.layout.fragment_bmi_004);
      sKeys.put("layout/fragment_earn_gold_0", R.layout.fragment_earn_gold);
      sKeys.put("layout/fragment_guagua_0", R.layout.fragment_guagua);
      sKeys.put("layout/fragment_idiom_0", R.layout.fragment_idiom);
      sKeys.put("layout/fragment_lib_battery_info_0", R.layout.fragment_lib_battery_info);
      sKeys.put("layout/fragment_lucky_0", R.layout.fragment_lucky);
      sKeys.put("layout/fragment_lucky_capsule_0", R.layout.fragment_lucky_capsule);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_race_0", R.layout.fragment_race);
      sKeys.put("layout/fragment_step_clockin_0", R.layout.fragment_step_clockin);
      sKeys.put("layout/fragment_tab_wallpaper_0", R.layout.fragment_tab_wallpaper);
      sKeys.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      sKeys.put("layout/fragment_welfare1_0", R.layout.fragment_welfare1);
      // The last of the 41 entries. The count matches the map's capacity and the 41 case numbers
      // above.
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
    }
  }
}
