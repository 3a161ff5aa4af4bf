package com.ralterix.android.tools.calculation;

public final class R {
    private R() {}

    public static final class id {
        public static final int must_back_any = 2131297902;
        public static final int must_cl_et = 2131297933;
        public static final int must_cm3_et = 2131297938;
        public static final int must_cuft_et = 2131297973;
        public static final int must_dl_et = 2131298019;
        public static final int must_dm3_et = 2131298021;
        public static final int must_et1 = 2131298038;
        public static final int must_et2 = 2131298039;
        public static final int must_et3 = 2131298040;
        public static final int must_et4 = 2131298041;
        public static final int must_et5 = 2131298042;
        public static final int must_et6 = 2131298043;
        public static final int must_et7 = 2131298044;
        public static final int must_et8 = 2131298045;
        public static final int must_l_et = 2131298128;
        public static final int must_m3_et = 2131298180;
        public static final int must_ml_et = 2131298193;
        public static final int must_mm3_et = 2131298194;
        public static final int must_top_any = 2131298396;
        public static final int tv1 = 2131298862;
        public static final int tv2 = 2131298865;
        public static final int tv3 = 2131298866;
        public static final int tv4 = 2131298867;
        public static final int tv5 = 2131298868;
        public static final int tv6 = 2131298869;
        public static final int tv7 = 2131298870;
        public static final int tv8 = 2131298871;
        public static final int tv9 = 2131298872;

        private id() {}
    }

    public static final class layout {
        public static final int activity_area_conversion = 2131492893;
        public static final int activity_volume_conversion = 2131492974;

        private layout() {}
    }
}
