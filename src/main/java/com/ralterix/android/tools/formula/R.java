package com.ralterix.android.tools.formula;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int color_math_formula_divider = 0x7f060099;
        public static final int color_physics_formula_divider = 0x7f06009a;
    }

    public static final class id {
        private id() {
        }

        public static final int must_back_any = 0x7f09066e;
        public static final int must_chemistry_rv = 0x7f09068a;
        public static final int must_formula_name_tv = 0x7f090706;
        public static final int must_hide_formula_tv = 0x7f090711;
        public static final int must_hide_notes_tv = 0x7f090712;
        public static final int must_maths_rv = 0x7f09078a;
        public static final int must_maths_son_rv = 0x7f09078b;
        public static final int must_physics_rv = 0x7f0907c2;
        public static final int rl_top = 0x7f09093d;
        public static final int tv_formula_name = 0x7f090abc;
        public static final int tv_hide_formula = 0x7f090ad1;
        public static final int tv_hide_notes = 0x7f090ad2;
        public static final int tv_title = 0x7f0912ad;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_chemistry_formula_query = 0x7f0c0021;
        public static final int activity_maths_formula_query = 0x7f0c004b;
        public static final int activity_physics_formula_query = 0x7f0c0054;
        public static final int item_chemistry_formula = 0x7f0c01be;
        public static final int item_maths_formula = 0x7f0c01d7;
        public static final int item_maths_son = 0x7f0c01d8;
        public static final int item_physics_formula = 0x7f0c01dd;
    }
}
