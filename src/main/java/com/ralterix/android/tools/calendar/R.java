package com.ralterix.android.tools.calendar;

public final class R {
    private R() {}

    public static final class id {
        public static final int cl_date = 2131296440;
        public static final int flTop = 2131296646;
        public static final int ivTop = 2131296779;
        public static final int iv_work_status = 2131296943;
        public static final int miui10Calendar = 2131297827;
        public static final int must_a_few_days_tv = 2131297883;
        public static final int must_ad_fl = 2131297886;
        public static final int must_back_any = 2131297902;
        public static final int must_back_iv = 2131297903;
        public static final int must_calendar_title_tv = 2131297922;
        public static final int must_calendar_view = 2131297923;
        public static final int must_cancel_any = 2131297925;
        public static final int must_confirm_any = 2131297945;
        public static final int must_content_ll = 2131297952;
        public static final int must_content_tv = 2131297953;
        public static final int must_conversion_any = 2131297954;
        public static final int must_current_time_tv = 2131297974;
        public static final int must_data_tv = 2131297980;
        public static final int must_date_tv = 2131297981;
        public static final int must_day_of_month_tv = 2131297984;
        public static final int must_day_tv = 2131297985;
        public static final int must_differ_day_tv = 2131298018;
        public static final int must_exception_any = 2131298046;
        public static final int must_festival_tv = 2131298053;
        public static final int must_holiday_rv = 2131298072;
        public static final int must_holidays_tv = 2131298073;
        public static final int must_indicator_any = 2131298089;
        public static final int must_month_day_tv = 2131298199;
        public static final int must_month_tv = 2131298200;
        public static final int must_name_tv = 2131298208;
        public static final int must_problem_any = 2131298258;
        public static final int must_public_vacation_tv = 2131298261;
        public static final int must_recycle_view = 2131298277;
        public static final int must_recycler_view = 2131298279;
        public static final int must_result_content_tv = 2131298289;
        public static final int must_solar_term_tv = 2131298321;
        public static final int must_title_tv = 2131298387;
        public static final int must_traffic_classroom_understand_1_any = 2131298402;
        public static final int must_traffic_classroom_understand_2_any = 2131298403;
        public static final int must_traffic_classroom_understand_3_any = 2131298404;
        public static final int must_traffic_record_phone_contrast_any = 2131298406;
        public static final int must_traffic_record_phone_contrast_tv = 2131298407;
        public static final int must_traffic_record_phone_time_tv = 2131298408;
        public static final int must_traffic_record_phone_today_tv = 2131298409;
        public static final int must_traffic_record_wifi_contrast_any = 2131298410;
        public static final int must_traffic_record_wifi_contrast_tv = 2131298411;
        public static final int must_traffic_record_wifi_time_tv = 2131298412;
        public static final int must_traffic_record_wifi_today_tv = 2131298413;
        public static final int must_view_pager_2_vp = 2131298428;
        public static final int must_week_tv = 2131298436;
        public static final int must_year_tv = 2131298445;
        public static final int shapeLinearLayout = 2131298682;
        public static final int top = 2131298828;
        public static final int tv_day = 2131298976;
        public static final int tv_lunar_day = 2131299049;
        public static final int tv_result_title = 2131299118;
        public static final int tv_start_time = 2131299151;
        public static final int tv_title = 2131301037;
        public static final int tv_traffic_record_phone_contrast = 2131301054;
        public static final int tv_traffic_record_phone_today = 2131301055;
        public static final int tv_traffic_record_wifi_contrast = 2131301056;
        public static final int tv_traffic_record_wifi_today = 2131301057;
        public static final int cl_traffic_record_phone_today = 2131296446;
        public static final int cl_traffic_record_wifi_today = 2131296447;
        public static final int iv_traffic_record_phone_icon = 2131296924;
        public static final int iv_traffic_record_wifi_icon = 2131296925;

        private id() {}
    }

    public static final class layout {
        public static final int activity_festival_and_solar_term = 2131492910;
        public static final int activity_gregorian_to_data = 2131492916;
        public static final int activity_traffic_classroom = 2131492970;
        public static final int dialog_app_usage_permission = 2131493011;
        public static final int festival_child_item_layout = 2131493251;
        public static final int fragment_calendar = 2131493256;
        public static final int fragment_calendar_v2 = 2131493257;
        public static final int fragment_festival = 2131493265;
        public static final int fragment_holiday = 2131493270;
        public static final int fragment_public_vacation = 2131493284;
        public static final int fragment_solarterm = 2131493288;
        public static final int fragment_traffic_calendar = 2131493292;
        public static final int item_calendar_date_new = 2131493309;
        public static final int item_holidays = 2131493326;
        public static final int item_holidays_child = 2131493327;
        public static final int item_public_vacation = 2131493344;
        public static final int item_public_vacation_child = 2131493345;
        public static final int item_solar_term = 2131493353;
        public static final int layout_traffic_classroom = 2131493572;
        public static final int layout_traffic_classroom_conversion = 2131493573;
        public static final int layout_traffic_classroom_exception = 2131493574;
        public static final int layout_traffic_classroom_problem = 2131493575;
        public static final int layout_traffic_record_phone = 2131493576;
        public static final int layout_traffic_record_wifi = 2131493577;
        public static final int layout_traffic_tips = 2131493578;

        private layout() {}
    }

    public static final class style {
        public static final int NewADDialogStyle = 2131886436;

        private style() {}
    }

    public static final class drawable {
        public static final int bg_calendar_holiday = 2131231018;
        public static final int bg_calendar_line_white = 2131231019;
        public static final int bg_calendar_selected = 2131231020;
        public static final int bg_calendar_today = 2131231021;
        public static final int item_calendar_bg_icon = 2131232210;
        public static final int bg_traffic_calendar_item_normal = 2131231366;
        public static final int bg_traffic_calendar_item_other = 2131231367;
        public static final int bg_traffic_calendar_item_select = 2131231368;
        public static final int bg_traffic_calendar_top = 2131231369;
        public static final int bg_traffic_classroom_top = 2131231370;
        public static final int bg_traffic_record_greater = 2131231371;
        public static final int bg_traffic_record_less = 2131231372;
        public static final int bg_traffic_record_normal = 2131231373;
        public static final int ic_right_red = 2131231601;
        public static final int ic_traffic_classroom_conversion = 2131231651;
        public static final int ic_traffic_classroom_exception_1 = 2131231652;
        public static final int ic_traffic_classroom_exception_2 = 2131231653;
        public static final int ic_traffic_classroom_exception_3 = 2131231654;
        public static final int ic_traffic_classroom_exception_4 = 2131231655;
        public static final int ic_traffic_classroom_exception_5 = 2131231656;
        public static final int ic_traffic_classroom_problem_1 = 2131231657;
        public static final int ic_traffic_classroom_problem_2 = 2131231658;
        public static final int ic_traffic_classroom_problem_3 = 2131231659;
        public static final int ic_traffic_classroom_problem_4 = 2131231660;
        public static final int ic_traffic_classroom_problem_5 = 2131231661;
        public static final int ic_traffic_classroom_understand_1 = 2131231662;
        public static final int ic_traffic_classroom_understand_2 = 2131231663;
        public static final int ic_traffic_classroom_understand_3 = 2131231664;
        public static final int ic_traffic_record_phone = 2131231665;
        public static final int ic_traffic_record_wifi = 2131231666;
        public static final int ic_traffic_tips = 2131231667;
        public static final int ic_traffic_tips_a = 2131231668;public static final int ic_traffic_tips_q = 2131231669;
        public static final int shape_recharge_festival_bg = 2131232717;
        public static final int bg_item_traffic_classroom_right = 2131231215;
        public static final int bg_item_traffic_classroom_left = 2131231214;
        public static final int bg_remove_obstacles_rv_10 = 2131231321;

        private drawable() {}
    }

    public static final class color {
        public static final int black = 2131099702;
        public static final int cFF2B18 = 2131099727;
        public static final int color_1C9F48 = 2131099761;
        public static final int festival_tab_color = 2131099870;
        public static final int transparent = 2131100648;
        public static final int white = 2131100658;
        public static final int color_solar_term_divider = 2131099805;
        public static final int color_solar_term_normal_bg = 2131099806;
        public static final int color_solar_term_select_bg = 2131099807;

        private color() {}
    }

    public static final class dimen {
        public static final int solarHeightTermDivider = 2131166331;
        public static final int solarWidthTermDivider = 2131166332;

        private dimen() {}
    }
}
