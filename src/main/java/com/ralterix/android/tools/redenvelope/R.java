package com.ralterix.android.tools.redenvelope;

public final class R {
  private R() {}

  public static final class anim {
    public static final int rotate_anim = 0x7f01005a;

    private anim() {}
  }

  public static final class attr {
    public static final int rain_count = 0x7f04060e;

    public static final int rain_max_size = 0x7f04060f;

    public static final int rain_min_size = 0x7f040610;

    public static final int rain_speed = 0x7f040611;

    private attr() {}
  }

  public static final class drawable {
    public static final int bg_agreement_bg_shape_chargetreasure = 0x7f080114;

    public static final int bg_carve_species = 0x7f08012e;

    public static final int bg_countdown_app = 0x7f080140;

    public static final int bg_current_reward = 0x7f080143;

    public static final int bg_current_reward_sleep = 0x7f080144;

    public static final int bg_current_reward_sleep_disable = 0x7f080145;

    public static final int bg_dialog_green_button_speed = 0x7f08015b;

    public static final int bg_gift_app = 0x7f0801a8;

    public static final int bg_gift_bottom_charge = 0x7f0801ac;

    public static final int bg_gift_coin_speed = 0x7f0801b4;

    public static final int bg_jjclz = 0x7f0801f0;

    public static final int bg_lottery_red_packet = 0x7f0801f6;

    public static final int bg_lunch_time = 0x7f080212;

    public static final int bg_lunch_times = 0x7f080213;

    public static final int bg_next_reward = 0x7f08023b;

    public static final int bg_receive_packet = 0x7f080254;

    public static final int bg_recive_coin_active = 0x7f080255;

    public static final int bg_recive_coin_default = 0x7f080256;

    public static final int bg_red_packet_rain = 0x7f080257;

    public static final int bg_rule_lunch = 0x7f08025c;

    public static final int bg_shake_top = 0x7f080264;

    public static final int bg_sleep_time = 0x7f080271;

    public static final int bg_sleep_time_center = 0x7f080272;

    public static final int bg_sleep_times = 0x7f080273;

    public static final int bg_start_red_packet = 0x7f08027c;

    public static final int common_btn_enable_bg_shape = 0x7f0802a6;

    public static final int home_weather_white_bg_shape = 0x7f0802c3;

    public static final int ic_back_lunch = 0x7f0802ce;

    public static final int ic_back_sleep = 0x7f0802cf;

    public static final int ic_close_rule = 0x7f0802e1;

    public static final int ic_close_white = 0x7f0802e2;

    public static final int ic_current_reward_play = 0x7f0802e5;

    public static final int ic_gold_lunch = 0x7f08030c;

    public static final int ic_left_times_shake = 0x7f08031b;

    public static final int ic_lunch_clock = 0x7f08032c;

    public static final int ic_lunch_close = 0x7f08032d;

    public static final int ic_lunch_gray = 0x7f08032e;

    public static final int ic_lunch_play = 0x7f08032f;

    public static final int ic_lunch_record = 0x7f080330;

    public static final int ic_lunch_red = 0x7f080331;

    public static final int ic_play_shake = 0x7f080354;

    public static final int ic_shake_button = 0x7f080388;

    public static final int ic_shake_button_0 = 0x7f080389;

    public static final int ic_shake_red = 0x7f08038a;

    public static final int ic_shake_red_open = 0x7f08038b;

    public static final int ic_shake_tips = 0x7f08038c;

    public static final int ic_sleep_gold = 0x7f08038e;

    public static final int ic_sleep_top = 0x7f08038f;

    public static final int ic_video_reward = 0x7f0803b8;

    public static final int ic_video_shake = 0x7f0803b9;

    public static final int icon_big_gold_chargetreasure = 0x7f0803e3;

    public static final int icon_big_gold_speed = 0x7f0803ed;

    public static final int icon_carve_species_lq_tips = 0x7f0803fa;

    public static final int icon_carve_species_tips = 0x7f0803fb;

    public static final int icon_carve_species_tips_play = 0x7f0803fc;

    public static final int icon_close = 0x7f08040d;

    public static final int icon_close_speed = 0x7f080419;

    public static final int icon_coin_money = 0x7f08041b;

    public static final int icon_play_reward_video = 0x7f0804dd;

    public static final int icon_play_sign = 0x7f0804de;

    public static final int icon_receive_packet = 0x7f080523;

    public static final int icon_red_count = 0x7f080524;

    public static final int icon_sign_reward_video_solid = 0x7f08053f;

    public static final int icon_small_gold_app_chargetreasure = 0x7f080548;

    public static final int icon_small_gold_happy = 0x7f08054b;

    public static final int icon_top_coin = 0x7f08056d;

    public static final int icon_web_close = 0x7f08057c;

    public static final int icon_white_arrow_back = 0x7f080585;

    public static final int icon_white_reward_flag = 0x7f080588;

    public static final int icon_x2 = 0x7f080595;

    public static final int img_close_coin_dialog = 0x7f0805a6;

    public static final int img_close_packet_receive = 0x7f0805a7;

    public static final int img_coin_top_bg = 0x7f0805a8;

    public static final int img_dismiss_red_packet = 0x7f0805ab;

    public static final int img_lottery_active = 0x7f0805b7;

    public static final int img_lottery_default = 0x7f0805b8;

    public static final int img_lottery_tips = 0x7f0805b9;

    public static final int img_packet_watch_reward = 0x7f0805bb;

    public static final int img_play_packet_active = 0x7f0805bc;

    public static final int img_play_packet_default = 0x7f0805bd;

    public static final int img_play_packet_selector = 0x7f0805be;

    public static final int img_rain_finish = 0x7f0805c0;

    public static final int img_rain_red_packet = 0x7f0805c1;

    public static final int img_white_round_back = 0x7f0805d0;

    public static final int iv_gfqwjc = 0x7f0805d8;

    public static final int selector_lunch_status = 0x7f080772;

    public static final int selector_reward_sleep = 0x7f080774;

    public static final int shape_c3c3c3 = 0x7f08077c;

    public static final int shape_lunch_time_wait_reward = 0x7f0807be;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_view = 0x7f090053;

    public static final int cl_centers = 0x7f0900b7;

    public static final int dm_title = 0x7f09014e;

    public static final int fl_ad = 0x7f090188;

    public static final int fl_ad_content = 0x7f090189;

    public static final int fl_button = 0x7f09018c;

    public static final int fl_care_prize_container = 0x7f09018d;

    public static final int fl_kanspdejinbi = 0x7f090195;

    public static final int fl_yizhongjiang = 0x7f0901a2;

    public static final int get_packet_tip_tv = 0x7f0901b1;

    public static final int iv_ad = 0x7f090210;

    public static final int iv_ad_1 = 0x7f090211;

    public static final int iv_ad_must = 0x7f090212;

    public static final int iv_back_must = 0x7f090218;

    public static final int iv_bg = 0x7f09021b;

    public static final int iv_bg_receive = 0x7f09021c;

    public static final int iv_center = 0x7f090226;

    public static final int iv_close = 0x7f090229;

    public static final int iv_close_must = 0x7f09022a;

    public static final int iv_gift = 0x7f090237;

    public static final int iv_gold = 0x7f090238;

    public static final int iv_light = 0x7f09024c;

    public static final int iv_open = 0x7f09025f;

    public static final int iv_red_count = 0x7f09026e;

    public static final int iv_reward = 0x7f090272;

    public static final int iv_status_a_must = 0x7f090290;

    public static final int iv_status_b_must = 0x7f090291;

    public static final int iv_status_c_must = 0x7f090292;

    public static final int iv_status_d_must = 0x7f090293;

    public static final int iv_top = 0x7f090299;

    public static final int iv_top_must = 0x7f09029a;

    public static final int iv_watch_reward = 0x7f0902ac;

    public static final int iv_x2 = 0x7f0902b0;

    public static final int layout_center_item = 0x7f090556;

    public static final int ll_btn = 0x7f090599;

    public static final int ll_btn_2 = 0x7f09059a;

    public static final int ll_current_must = 0x7f0905a5;

    public static final int ll_des = 0x7f0905a9;

    public static final int ll_left = 0x7f0905b5;

    public static final int ll_line1 = 0x7f0905b6;

    public static final int ll_line2 = 0x7f0905b7;

    public static final int ll_next = 0x7f0905bf;

    public static final int ll_next_must = 0x7f0905c0;

    public static final int ll_record_must = 0x7f0905c6;

    public static final int ll_status_a_must = 0x7f0905d6;

    public static final int ll_status_b_must = 0x7f0905d7;

    public static final int ll_status_c_must = 0x7f0905d8;

    public static final int ll_status_d_must = 0x7f0905d9;

    public static final int ll_top = 0x7f0905e5;

    public static final int ll_ui_container = 0x7f0905e7;

    public static final int lv_shake = 0x7f0905fb;

    public static final int must_ad_content_layout = 0x7f09065d;

    public static final int must_ad_view = 0x7f09065f;

    public static final int must_ad_view_summary_fl = 0x7f090664;

    public static final int must_addnum_tv = 0x7f090666;

    public static final int must_all_tv = 0x7f090668;

    public static final int must_back_any = 0x7f09066e;

    public static final int must_bottom_iv = 0x7f090679;

    public static final int must_btn_animation_any = 0x7f09067b;

    public static final int must_card_nums = 0x7f090686;

    public static final int must_center_iv = 0x7f090687;

    public static final int must_close_iv = 0x7f090690;

    public static final int must_close_receive_any = 0x7f090691;

    public static final int must_coin_count_tv = 0x7f090695;

    public static final int must_coin_money_tv = 0x7f090696;

    public static final int must_coin_tv = 0x7f090697;

    public static final int must_common_sign = 0x7f090698;

    public static final int must_dialog_close_any = 0x7f0906dc;

    public static final int must_dm_cancle_any = 0x7f0906e6;

    public static final int must_dm_rv = 0x7f0906e8;

    public static final int must_double_coin_any = 0x7f0906ea;

    public static final int must_down_count_start_tv = 0x7f0906eb;

    public static final int must_get_nums = 0x7f09070a;

    public static final int must_gold_balance = 0x7f09070b;

    public static final int must_happy_tv = 0x7f09070d;

    public static final int must_increase_any = 0x7f090728;

    public static final int must_item_effect_any = 0x7f090748;

    public static final int must_notice_tv = 0x7f0907a7;

    public static final int must_packet_1_iv = 0x7f0907b6;

    public static final int must_packet_2_iv = 0x7f0907b7;

    public static final int must_packet_3_iv = 0x7f0907b8;

    public static final int must_packet_4_iv = 0x7f0907b9;

    public static final int must_packet_5_iv = 0x7f0907ba;

    public static final int must_packet_6_iv = 0x7f0907bb;

    public static final int must_packet_7_iv = 0x7f0907bc;

    public static final int must_packet_8_iv = 0x7f0907bd;

    public static final int must_packet_9_iv = 0x7f0907be;

    public static final int must_packet_count_tv = 0x7f0907bf;

    public static final int must_packet_times_tv = 0x7f0907c0;

    public static final int must_play_count_tv = 0x7f0907c9;

    public static final int must_play_finish_any = 0x7f0907ca;

    public static final int must_play_reward_grey_any = 0x7f0907cb;

    public static final int must_play_reward_video_any = 0x7f0907cc;

    public static final int must_play_txt = 0x7f0907cd;

    public static final int must_receive_any = 0x7f0907e1;

    public static final int must_receive_layout = 0x7f0907e2;

    public static final int must_receive_packet_any = 0x7f0907e3;

    public static final int must_red_packets_view = 0x7f0907e8;

    public static final int must_root_layout = 0x7f0907f4;

    public static final int must_rule_close = 0x7f0907fa;

    public static final int must_start_play_any = 0x7f090823;

    public static final int must_time_down_title_any = 0x7f09083a;

    public static final int must_top_sign = 0x7f09085d;

    public static final int must_total_ll = 0x7f09085f;

    public static final int must_widfirm = 0x7f090887;

    public static final int play_finish_tip = 0x7f0908e7;

    public static final int rl_center = 0x7f090915;

    public static final int scrollView = 0x7f09095f;

    public static final int sl_center = 0x7f09098f;

    public static final int sl_go = 0x7f090990;

    public static final int sl_point_a = 0x7f090999;

    public static final int sl_point_b = 0x7f09099a;

    public static final int sl_point_c = 0x7f09099b;

    public static final int sl_point_d = 0x7f09099c;

    public static final int sl_times = 0x7f09099d;

    public static final int space = 0x7f0909a7;

    public static final int srl_center = 0x7f0909bb;

    public static final int top_view_must = 0x7f090a14;

    public static final int tv_bonus_tips = 0x7f090a6f;

    public static final int tv_button = 0x7f090a71;

    public static final int tv_button_must = 0x7f090a74;

    public static final int tv_countDown = 0x7f090a8c;

    public static final int tv_current_gold_must = 0x7f090a92;

    public static final int tv_current_lunch_time_must = 0x7f090a93;

    public static final int tv_current_must = 0x7f090a94;

    public static final int tv_current_time_must = 0x7f090a99;

    public static final int tv_get_gold_must = 0x7f090ac1;

    public static final int tv_gift_des = 0x7f090ac4;

    public static final int tv_go = 0x7f090ac7;

    public static final int tv_gold = 0x7f090ac8;

    public static final int tv_gold_must = 0x7f090aca;

    public static final int tv_gold_must_b = 0x7f090acb;

    public static final int tv_gold_must_c = 0x7f090acc;

    public static final int tv_gold_must_d = 0x7f090acd;

    public static final int tv_jackpotPoint = 0x7f090add;

    public static final int tv_left_time = 0x7f090ae1;

    public static final int tv_lqz = 0x7f090ae7;

    public static final int tv_my_gold = 0x7f090afe;

    public static final int tv_my_gold_must = 0x7f090aff;

    public static final int tv_next_lunch_must = 0x7f090b09;

    public static final int tv_next_must = 0x7f090b0a;

    public static final int tv_not_involved = 0x7f090b0d;

    public static final int tv_reward_tip = 0x7f090b30;

    public static final int tv_rule = 0x7f090b32;

    public static final int tv_rule_must = 0x7f090b33;

    public static final int tv_status_a_must = 0x7f090b50;

    public static final int tv_status_b_must = 0x7f090b51;

    public static final int tv_status_c_must = 0x7f090b52;

    public static final int tv_status_d_must = 0x7f090b53;

    public static final int tv_time = 0x7f09129f;

    public static final int tv_time_a = 0x7f0912a0;

    public static final int tv_time_c = 0x7f0912a1;

    public static final int tv_time_d = 0x7f0912a3;

    public static final int tv_title = 0x7f0912ad;

    public static final int tv_when_a_must = 0x7f0912cb;

    public static final int tv_when_b_must = 0x7f0912cc;

    public static final int tv_when_c_must = 0x7f0912cd;

    public static final int tv_when_d_must = 0x7f0912ce;

    public static final int view = 0x7f0912f8;

    private id() {}
  }

  public static final class layout {
    public static final int activity_carve_prize = 0x7f0c0020;

    public static final int activity_lottery_red_packet = 0x7f0c0047;

    public static final int activity_lunch_time = 0x7f0c0048;

    public static final int activity_red_packet_rain = 0x7f0c0059;

    public static final int activity_sleep_time = 0x7f0c0060;

    public static final int activity_start_red_packet_rain = 0x7f0c0064;

    public static final int dialog_carve_prize = 0x7f0c0097;

    public static final int dialog_get_double_gold = 0x7f0c00bb;

    public static final int dialog_get_gold = 0x7f0c00bc;

    public static final int dialog_lunch_bottom = 0x7f0c00e2;

    public static final int dialog_lunch_rule = 0x7f0c00e3;

    public static final int dialog_reward_success = 0x7f0c0115;

    public static final int dialog_reward_success_happy = 0x7f0c0116;

    public static final int dialog_shake = 0x7f0c0123;

    public static final int dialog_shake_rule = 0x7f0c0124;

    public static final int dialog_sign_flip = 0x7f0c0125;

    public static final int dialog_sign_flip_rule = 0x7f0c0126;

    public static final int dialog_sleep_rule = 0x7f0c0132;

    public static final int dialog_tools_reward_success = 0x7f0c0146;

    public static final int fragment_carve_prize = 0x7f0c018a;

    public static final int fragment_flip_red_packet = 0x7f0c0192;

    public static final int fragment_shake = 0x7f0c01a7;

    public static final int item_lottery_continue_coin = 0x7f0c01d3;

    public static final int item_lottery_obtain_coin = 0x7f0c01d4;

    public static final int item_packet_rain_coin = 0x7f0c01db;

    public static final int item_packet_rain_doublie_coin = 0x7f0c01dc;

    public static final int item_red_packet_rain_dismiss = 0x7f0c01e3;

    public static final int layout_red_packet_receive = 0x7f0c02b0;

    public static final int ui_coin_ad_bottom_dialog = 0x7f0c0321;

    private layout() {}
  }

  public static final class mipmap {
    public static final int bg_sign_img = 0x7f0e000d;

    public static final int icon_close_gold = 0x7f0e0081;

    public static final int icon_play_sign = 0x7f0e009b;

    public static final int icon_redpacket_default = 0x7f0e009c;

    public static final int icon_reward_sign = 0x7f0e009e;

    public static final int icon_reward_start = 0x7f0e009f;

    public static final int icon_sign_tips = 0x7f0e00a9;

    public static final int icon_sign_tips_long = 0x7f0e00aa;

    public static final int icon_slip_all_bg = 0x7f0e00ab;

    public static final int icon_slip_play_white = 0x7f0e00ac;

    public static final int icon_slip_red_gride = 0x7f0e00ad;

    public static final int icon_slip_sign = 0x7f0e00ae;

    public static final int icon_top_slip_bg = 0x7f0e00b9;

    private mipmap() {}
  }

  public static final class string {
    public static final int shake_rule_1 = 0x7f11018e;

    private string() {}
  }

  public static final class style {
    public static final int ADDialogStyle = 0x7f120000;

    public static final int CommonCloseDialogTheme = 0x7f12012f;

    public static final int DialogStyle = 0x7f12013a;

    private style() {}
  }

  public static final class styleable {
    public static final int RedPacketStyle_rain_count = 0x00000000;

    public static final int RedPacketStyle_rain_max_size = 0x00000001;

    public static final int RedPacketStyle_rain_min_size = 0x00000002;

    public static final int RedPacketStyle_rain_speed = 0x00000003;

    public static final int[] RedPacketStyle = {
      0x7f04060e, 0x7f04060f, 0x7f040610, 0x7f040611
    };

    private styleable() {}
  }
}
