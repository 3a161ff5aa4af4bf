package com.ralterix.android.tools.loan;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorPrimary = 0x7f060066;
        public static final int color_loan_item_bg = 0x7f060098;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_shape_tools_top = 0x7f080266;
        public static final int ic_tool_loan = 0x7f0803a2;
        public static final int icon_right = 0x7f08052a;
        public static final int lc_bg = 0x7f0806d2;
        public static final int shape_eee_6 = 0x7f080797;
        public static final int shape_f7f8f9_10 = 0x7f080799;
        public static final int shape_f9_10_left = 0x7f08079b;
        public static final int shape_f9_10_right_stroke = 0x7f08079c;
        public static final int shape_fbb81c_20 = 0x7f08079d;
        public static final int shape_loan_dialog_confirm = 0x7f0807b8;
        public static final int shape_tool_loan = 0x7f0807da;
        public static final int tab_ind = 0x7f080800;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_right = 0x7f090273;
        public static final int iv_right2 = 0x7f090274;
        public static final int iv_right3 = 0x7f090275;
        public static final int la_tv5 = 0x7f09054b;
        public static final int la_tv6 = 0x7f09054c;
        public static final int la_view = 0x7f09054d;
        public static final int lc_cl = 0x7f090572;
        public static final int lc_tv1 = 0x7f090573;
        public static final int lc_tv2 = 0x7f090574;
        public static final int lc_tv3 = 0x7f090575;
        public static final int lc_tv4 = 0x7f090576;
        public static final int lc_tv5 = 0x7f090577;
        public static final int lc_tv6 = 0x7f090578;
        public static final int lc_tv7 = 0x7f090579;
        public static final int lc_view = 0x7f09057a;
        public static final int ll_lr1 = 0x7f0905b9;
        public static final int must_back_any = 0x7f09066e;
        public static final int must_back_iv = 0x7f09066f;
        public static final int must_bg_any = 0x7f090675;
        public static final int must_dialog_cancle_any = 0x7f0906db;
        public static final int must_dialog_confirm_any = 0x7f0906dd;
        public static final int must_dialog_title_tv = 0x7f0906e1;
        public static final int must_il_bg_any = 0x7f090722;
        public static final int must_il_str1_tv = 0x7f090723;
        public static final int must_il_str2_tv = 0x7f090724;
        public static final int must_il_str3_tv = 0x7f090725;
        public static final int must_il_str4_tv = 0x7f090726;
        public static final int must_il_str5_tv = 0x7f090727;
        public static final int must_interest_tv = 0x7f09072b;
        public static final int must_la1_any = 0x7f090751;
        public static final int must_la2_any = 0x7f090752;
        public static final int must_la3_any = 0x7f090753;
        public static final int must_la4_any = 0x7f090754;
        public static final int must_la_bus_num_et = 0x7f090755;
        public static final int must_la_bus_rate_et = 0x7f090756;
        public static final int must_la_fund_num_et = 0x7f090757;
        public static final int must_la_fund_rate_et = 0x7f090758;
        public static final int must_la_loan_year_et = 0x7f090759;
        public static final int must_la_rate_any = 0x7f09075a;
        public static final int must_la_start_any = 0x7f09075b;
        public static final int must_la_tab = 0x7f09075c;
        public static final int must_lc_all_return_tv = 0x7f090766;
        public static final int must_lc_bus_any = 0x7f090767;
        public static final int must_lc_bus_num_tv = 0x7f090768;
        public static final int must_lc_bus_rate_tv = 0x7f090769;
        public static final int must_lc_bus_year_tv = 0x7f09076a;
        public static final int must_lc_fund_any = 0x7f09076b;
        public static final int must_lc_fund_num_tv = 0x7f09076c;
        public static final int must_lc_fund_rate_tv = 0x7f09076d;
        public static final int must_lc_fund_year_tv = 0x7f09076e;
        public static final int must_lc_interest_tv = 0x7f09076f;
        public static final int must_lc_month_return_tv = 0x7f090770;
        public static final int must_lc_rv = 0x7f090771;
        public static final int must_lc_tab = 0x7f090772;
        public static final int must_lc_tips_tv = 0x7f090773;
        public static final int must_loan_all_tv = 0x7f090779;
        public static final int must_loan_every_month_tv = 0x7f09077a;
        public static final int must_loan_interest_all_tv = 0x7f09077b;
        public static final int must_loan_num_et = 0x7f09077c;
        public static final int must_lr_rv = 0x7f09077f;
        public static final int must_number_tv = 0x7f0907aa;
        public static final int must_principal_tv = 0x7f0907d1;
        public static final int must_recycler_view = 0x7f0907e7;
        public static final int must_start_loan_any = 0x7f090822;
        public static final int must_str1_tv = 0x7f090829;
        public static final int must_str2_tv = 0x7f09082a;
        public static final int must_str3_tv = 0x7f09082b;
        public static final int must_title_tv = 0x7f090853;
        public static final int must_tool_loan_rate_title_tv = 0x7f090856;
        public static final int must_tool_loan_rate_tv = 0x7f090857;
        public static final int must_tool_loan_time_title_tv = 0x7f090858;
        public static final int must_tool_loan_time_tv = 0x7f090859;
        public static final int must_tool_loan_type_title_tv = 0x7f09085a;
        public static final int must_tool_loan_type_tv = 0x7f09085b;
        public static final int must_total_tv = 0x7f090860;
        public static final int must_wheel_view = 0x7f090886;
        public static final int rl_top = 0x7f09093d;
        public static final int tv_title = 0x7f0912ad;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_loan = 0x7f0c0041;
        public static final int activity_loan_count = 0x7f0c0042;
        public static final int activity_loan_rate = 0x7f0c0043;
        public static final int activity_loan_result = 0x7f0c0044;
        public static final int dialog_loan_type = 0x7f0c00d4;
        public static final int fragment_loan = 0x7f0c019b;
        public static final int item_frag_loan = 0x7f0c01c9;
        public static final int item_loan = 0x7f0c01d2;
        public static final int item_rate = 0x7f0c01e2;
    }

    public static final class string {
        private string() {
        }

        public static final int lc_tips1 = 0x7f1100de;
    }

    public static final class style {
        private style() {
        }

        public static final int NewADDialogStyle = 0x7f120164;
    }
}
