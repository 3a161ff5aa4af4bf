package com.ralterix.android.tools.bmi;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_line_bmi = 2131231518;
        public static final int shape_bmi_but = 2131232633;

        private drawable() {}
    }

    public static final class id {
        public static final int ll_bmi_result = 2131297686;
        public static final int must_bmi_data_tv = 2131297912;
        public static final int must_height_et = 2131298064;
        public static final int must_start_bmi_any = 2131298337;
        public static final int must_weight_et = 2131298437;

        private id() {}
    }

    public static final class layout {
        public static final int activity_bmi = 2131492894;

        private layout() {}
    }
}
