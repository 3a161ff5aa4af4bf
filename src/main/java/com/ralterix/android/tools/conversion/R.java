package com.ralterix.android.tools.conversion;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int bg_detail = 2131231048;
        public static final int bg_top_tools2 = 2131231365;
        public static final int icon_back = 2131231710;
        public static final int icon_white_utils_back = 2131232138;
        public static final int shape_main_speed = 2131232704;
        public static final int shape_translate = 2131232731;
        public static final int tab_monetary = 2131232769;

        private drawable() {}
    }

    public static final class id {
        private id() {}

        public static final int cl_top = 2131296445;
        public static final int iv_back = 2131296791;
        public static final int iv_right = 2131296883;
        public static final int iv_translate_bg = 2131296926;
        public static final int ll = 2131297675;
        public static final int ll_input = 2131297713;
        public static final int must_10_et = 2131297868;
        public static final int must_11_et = 2131297869;
        public static final int must_1_et = 2131297870;
        public static final int must_2_et = 2131297871;
        public static final int must_3_et = 2131297872;
        public static final int must_4_et = 2131297873;
        public static final int must_5_et = 2131297874;
        public static final int must_6_et = 2131297875;
        public static final int must_7_et = 2131297876;
        public static final int must_8_et = 2131297877;
        public static final int must_9_et = 2131297881;
        public static final int must_back_any = 2131297902;
        public static final int must_c_et = 2131297921;
        public static final int must_cm_et = 2131297939;
        public static final int must_copy_any = 2131297955;
        public static final int must_ct_et = 2131297972;
        public static final int must_dm_et = 2131298023;
        public static final int must_edittext_et = 2131298034;
        public static final int must_empty_any = 2131298035;
        public static final int must_f_et = 2131298051;
        public static final int must_g_et = 2131298056;
        public static final int must_gr_et = 2131298060;
        public static final int must_hsd_et = 2131298078;
        public static final int must_input_et = 2131298090;
        public static final int must_kg_et = 2131298125;
        public static final int must_km_et = 2131298126;
        public static final int must_ksd_et = 2131298127;
        public static final int must_l_et = 2131298128;
        public static final int must_lb_et = 2131298149;
        public static final int must_leetspeak_any = 2131298164;
        public static final int must_length_any = 2131298165;
        public static final int must_lkm_et = 2131298168;
        public static final int must_lsd_et = 2131298176;
        public static final int must_lsds_et = 2131298177;
        public static final int must_m_et = 2131298181;
        public static final int must_mg_et = 2131298190;
        public static final int must_mm_et = 2131298195;
        public static final int must_oz_et = 2131298229;
        public static final int must_q_et = 2131298263;
        public static final int must_result_tv = 2131298290;
        public static final int must_simplified_any = 2131298317;
        public static final int must_ssd_et = 2131298325;
        public static final int must_t_et = 2131298355;
        public static final int must_tab = 2131298356;
        public static final int must_temperature_any = 2131298358;
        public static final int must_time_any = 2131298361;
        public static final int must_time_h_et = 2131298364;
        public static final int must_time_hm_et = 2131298365;
        public static final int must_time_m_et = 2131298366;
        public static final int must_time_n_et = 2131298367;
        public static final int must_time_pm_et = 2131298370;
        public static final int must_time_s_et = 2131298371;
        public static final int must_time_t_et = 2131298372;
        public static final int must_time_wm_et = 2131298374;
        public static final int must_time_z_et = 2131298375;
        public static final int must_title_tv = 2131298387;
        public static final int must_top_any = 2131298396;
        public static final int must_traditional_any = 2131298401;
        public static final int must_ug_et = 2131298419;
        public static final int must_view_pager_vp2 = 2131298429;
        public static final int rl_top = 2131298621;
        public static final int top = 2131298828;
        public static final int tv1 = 2131298862;
        public static final int tv10 = 2131298863;
        public static final int tv11 = 2131298864;
        public static final int tv2 = 2131298865;
        public static final int tv3 = 2131298866;
        public static final int tv4 = 2131298867;
        public static final int tv5 = 2131298868;
        public static final int tv6 = 2131298869;
        public static final int tv7 = 2131298870;
        public static final int tv8 = 2131298871;
        public static final int tv9 = 2131298872;
        public static final int tv_title = 2131301037;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_heat_conversion = 2131492921;
        public static final int activity_monetary_unit = 2131492940;
        public static final int activity_translate = 2131492971;
        public static final int activity_unit_convert = 2131492972;
        public static final int activity_weight_conversion = 2131492976;
        public static final int fragment_monet = 2131493280;
        public static final int fragment_number_transition = 2131493283;
        public static final int layout_length_unit = 2131493546;
        public static final int layout_lib_top = 2131493547;
        public static final int layout_temperature_unit = 2131493557;
        public static final int layout_times_unit = 2131493569;
    }
}
