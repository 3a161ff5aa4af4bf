package com.ralterix.android.tools.webutil;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {

        }



        public static final int iv_sgad_back = 0x7f090282;
        public static final int iv_web_close = 0x7f0902ad;
        public static final int tv_sgad_title = 0x7f090b3b;
        public static final int rl_title = 0x7f09093b;
        public static final int pb_sgad_progress = 0x7f0908df;
        public static final int ll_adpage = 0x7f090590;
        public static final int fixedWebView = 0x7f090184;


        public static final int must_container_ll = 0x7f09069c;
        public static final int must_title_tv = 0x7f090853;
        public static final int must_progress_bar = 0x7f0907d3;
        public static final int must_top_any = 0x7f09085c;
        public static final int must_back_any = 0x7f09066e;

    }

    public static final class drawable {
        public static final int icon_web_close = 0x7f08057c;
        public static final int sg_back = 0x7f080776;

        private drawable() {

        }
    }

    public static final class layout {
        public final static int layout_webview_sg_lib = 0x7f0c02cd;

        public final static int activity_web_util = 0x7f0c006f;

        private layout() {

        }
    }
}
