package com.ralterix.android.tools.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_top_enter = 2130771982;
        public static final int anim_top_out = 2130771983;
        public static final int window_bottom_in = 2130772064;
        public static final int window_bottom_out = 2130772065;
        public static final int window_ios_in = 2130772066;
        public static final int window_ios_out = 2130772067;
        public static final int window_scale_in = 2130772068;
        public static final int window_scale_out = 2130772069;

        private anim() {
        }
    }

    public static final class attr {
        public static final int paintNumColor = 2130970078;
        public static final int progressBackgroundColor = 2130970114;

        private attr() {
        }
    }

    public static final class color {
        public static final int article_item_date = 2131099694;
        public static final int article_item_detail_end = 2131099695;
        public static final int article_item_detail_start = 2131099696;
        public static final int article_item_title = 2131099697;
        public static final int black = 2131099702;
        public static final int c666666 = 2131099720;
        public static final int cFF2B18 = 2131099727;
        public static final int c_8B9099 = 2131099729;
        public static final int c_99fff = 2131099730;
        public static final int chat_num_1 = 2131099745;
        public static final int chat_num_2 = 2131099746;
        public static final int chat_num_3 = 2131099747;
        public static final int chat_num_default = 2131099748;
        public static final int colorPrimary = 2131099750;
        public static final int colorTheme = 2131099753;
        public static final int color_1C9F48 = 2131099761;
        public static final int color_333333 = 2131099767;
        public static final int color_428E1E = 2131099769;
        public static final int color_666666 = 2131099774;
        public static final int color_black = 2131099792;
        public static final int color_loan_item_bg = 2131099800;
        public static final int color_math_formula_divider = 2131099801;
        public static final int color_physics_formula_divider = 2131099802;
        public static final int color_placeholder = 2131099803;
        public static final int color_solar_term_divider = 2131099805;
        public static final int color_solar_term_normal_bg = 2131099806;
        public static final int color_solar_term_select_bg = 2131099807;
        public static final int color_switch_solid_end = 2131099808;
        public static final int color_switch_solid_start = 2131099809;
        public static final int color_switch_stroke_end = 2131099810;
        public static final int color_switch_stroke_start = 2131099811;
        public static final int color_text = 2131099813;
        public static final int common_text_gray = 2131099819;
        public static final int content_detail_text = 2131099821;
        public static final int dialog_common_title = 2131099860;
        public static final int dialog_constellation_txt = 2131099861;
        public static final int index_comment_stroke = 2131099879;
        public static final int index_comment_text = 2131099880;
        public static final int index_date_active_text = 2131099881;
        public static final int index_detail_text = 2131099882;
        public static final int index_read_cover_stroke = 2131099883;
        public static final int index_read_date_text = 2131099884;
        public static final int index_read_text = 2131099885;
        public static final int index_star_feature_text = 2131099886;
        public static final int index_star_feature_title = 2131099887;
        public static final int index_star_name = 2131099888;
        public static final int index_star_tip_text = 2131099889;
        public static final int index_yun_shi_desc_bg = 2131099890;
        public static final int index_yun_shi_desc_title_txt = 2131099891;
        public static final int index_yun_shi_desc_txt = 2131099892;
        public static final int ksad_gray_9c = 2131099907;
        public static final int popupwindow_net_check = 2131100600;
        public static final int test_star_match_end = 2131100642;
        public static final int test_star_match_start = 2131100643;
        public static final int week_end_color = 2131100657;
        public static final int insideCircle = 2131099894;
        public static final int leftRight = 2131099930;
        public static final int rightRight = 2131100612;
        public static final int shadow = 2131100622;
        public static final int transparent = 2131100648;
        public static final int white = 2131100658;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp1 = 2131165348;
        public static final int dp10 = 2131165349;
        public static final int dp100 = 2131165350;
        public static final int dp11 = 2131165352;
        public static final int dp12 = 2131165354;
        public static final int dp13 = 2131165358;
        public static final int dp140 = 2131165361;
        public static final int dp15 = 2131165364;
        public static final int dp16 = 2131165366;
        public static final int dp160 = 2131165367;
        public static final int dp17 = 2131165368;
        public static final int dp18 = 2131165370;
        public static final int dp180 = 2131165371;
        public static final int dp19 = 2131165375;
        public static final int dp2 = 2131165377;
        public static final int dp20 = 2131165378;
        public static final int dp22 = 2131165381;
        public static final int dp23 = 2131165382;
        public static final int dp24 = 2131165384;
        public static final int dp25 = 2131165385;
        public static final int dp28 = 2131165390;
        public static final int dp30 = 2131165393;
        public static final int dp31 = 2131165395;
        public static final int dp32 = 2131165396;
        public static final int dp35 = 2131165401;
        public static final int dp36 = 2131165403;
        public static final int dp4 = 2131165405;
        public static final int dp40 = 2131165406;
        public static final int dp46 = 2131165411;
        public static final int dp5 = 2131165415;
        public static final int dp50 = 2131165416;
        public static final int dp6 = 2131165422;
        public static final int dp60 = 2131165423;
        public static final int dp8 = 2131165432;
        public static final int dp80 = 2131165433;
        public static final int sp12 = 2131166335;
        public static final int sp13 = 2131166336;
        public static final int sp14 = 2131166337;
        public static final int sp15 = 2131166338;
        public static final int sp16 = 2131166339;
        public static final int sp17 = 2131166340;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_remove_obstacles_rv_10 = 2131231321;
        public static final int bg_shape_tools_top = 2131231334;
        public static final int ic_left_row = 2131231514;
        public static final int ic_left_util_black = 2131231517;
        public static final int icon_back = 2131231710;
        public static final int icon_back_black = 2131231711;
        public static final int icon_white_utils_back = 2131232138;
        public static final int shape_c172133_5dp = 2131232635;
        public static final int shape_c_primary_20 = 2131232637;
        public static final int shape_c_primary_20_roundness = 2131232638;
        public static final int shape_cancel = 2131232639;
        public static final int shape_continue = 2131232643;
        public static final int shape_ff8578ff_22 = 2131232670;
        public static final int shape_ff8578ff_22_roundness = 2131232671;
        public static final int shape_fff_26_top = 2131232674;
        public static final int shape_fff_8 = 2131232675;
        public static final int shape_permission_tips = 2131232710;
        public static final int shape_signal_testing = 2131232723;
        public static final int shape_submit = 2131232727;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ll_bottom_container = 2131297688;
        public static final int must_cancel_any = 2131297925;
        public static final int must_confirm_any = 2131297945;
        public static final int tv_confirm = 2131298949;
        public static final int tv_denied = 2131298982;
        public static final int tv_permission_description = 2131299097;
        public static final int tv_permission_name = 2131299098;
        public static final int tv_title = 2131301037;
        public static final int iv_back = 2131296791;
        public static final int iv_right = 2131296883;
        public static final int tv_message = 2131299051;
        public static final int tv_tips = 2131301032;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_bottom = 2131493013;
        public static final int dialog_never_agranted = 2131493094;
        public static final int dialog_never_noise_agranted = 2131493095;
        public static final int dialog_noise_tips = 2131493122;
        public static final int dialog_permission_tips = 2131493126;
        public static final int dialog_state_never = 2131493172;
        public static final int dialog_tips = 2131493189;
        public static final int include_title_bar_black = 2131493304;
        public static final int layout_lib_top = 2131493547;
        public static final int layout_lib_white_top = 2131493548;
        public static final int layout_top_bar = 2131493571;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_white = 2131623993;
        public static final int ic_left_back_black = 2131624001;
        public static final int ic_left_title_back = 2131624002;
        public static final int ic_net_success = 2131624005;
        public static final int ic_ping_1 = 2131624013;
        public static final int ic_rotation = 2131624014;
        public static final int network_devices = 2131624132;
        public static final int network_set = 2131624133;
        public static final int network_wifi = 2131624134;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int dialog_tips = 2131820683;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityTheme = 2131886081;
        public static final int BaseDialogTheme = 2131886375;
        public static final int BottomAnimStyle = 2131886376;
        public static final int IOSAnimStyle = 2131886410;
        public static final int MyDialogAnimationCenter = 2131886433;
        public static final int NewADDialogStyle = 2131886436;
        public static final int NormalDialogStyle = 2131886437;

        private style() {
        }
    }

    public static final class styleable {
        public static final int dashboardChild_paintNumColor = 0;
        public static final int dashboardChild_progressBackgroundColor = 1;
        public static final int[] dashboardChild = {2130970078, 2130970114};

        private styleable() {
        }
    }
}
