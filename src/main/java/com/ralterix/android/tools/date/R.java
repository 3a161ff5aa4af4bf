package com.ralterix.android.tools.date;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_countdown_item = 2131231460;
        public static final int ic_right_red = 2131231601;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ll_cn_time = 2131297697;
        public static final int ll_use_time = 2131297768;
        public static final int must_after_tv = 2131297895;
        public static final int must_animal_sign_tv = 2131297897;
        public static final int must_back_any = 2131297902;
        public static final int must_before_tv = 2131297908;
        public static final int must_but_back_any = 2131297916;
        public static final int must_but_select_duration_any = 2131297918;
        public static final int must_cn_time_tv = 2131297940;
        public static final int must_countdown_date1_tv = 2131297956;
        public static final int must_countdown_date2_tv = 2131297957;
        public static final int must_countdown_date3_tv = 2131297958;
        public static final int must_countdown_day1_tv = 2131297959;
        public static final int must_countdown_day2_tv = 2131297960;
        public static final int must_countdown_day3_tv = 2131297961;
        public static final int must_current_time_tv = 2131297974;
        public static final int must_day1_tv = 2131297982;
        public static final int must_day2_tv = 2131297983;
        public static final int must_duration_day_tv = 2131298029;
        public static final int must_duration_month_tv = 2131298030;
        public static final int must_duration_year_tv = 2131298031;
        public static final int must_end_time_any = 2131298036;
        public static final int must_end_time_tv = 2131298037;
        public static final int must_hour_tv = 2131298077;
        public static final int must_month_tv = 2131298200;
        public static final int must_nominal_age_tv = 2131298213;
        public static final int must_one_full_year_tv = 2131298222;
        public static final int must_result_tv = 2131298290;
        public static final int must_select_duration_tv = 2131298302;
        public static final int must_select_time_after_et = 2131298303;
        public static final int must_select_time_before_et = 2131298304;
        public static final int must_select_time_tv = 2131298305;
        public static final int must_standard_time_tv = 2131298327;
        public static final int must_start_time_any = 2131298340;
        public static final int must_start_time_tv = 2131298341;
        public static final int must_time_et = 2131298363;
        public static final int must_top_any = 2131298396;
        public static final int must_usa_time_tv = 2131298421;
        public static final int must_week_tv = 2131298436;
        public static final int rl_top = 2131298621;
        public static final int tv_result_text = 2131299117;
        public static final int tv_result_title = 2131299118;
        public static final int tv_start_time = 2131299151;
        public static final int tv_title = 2131301037;
        public static final int tv_usa = 2131301061;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_data_count = 2131492903;
        public static final int activity_date_interval = 2131492904;
        public static final int activity_duration_calculation = 2131492908;
        public static final int activity_world_time = 2131492981;
        public static final int fragment_countdown = 2131493261;
        public static final int fragment_data_count = 2131493262;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_arrow_blak = 2131624059;
        public static final int icon_duration_calculation_bg = 2131624079;

        private mipmap() {
        }
    }
}
