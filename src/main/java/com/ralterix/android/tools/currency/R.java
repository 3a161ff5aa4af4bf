package com.ralterix.android.tools.currency;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int cr_iv1 = 2131231400;
        public static final int m_aed = 2131232481;
        public static final int m_ars = 2131232482;
        public static final int m_aud = 2131232483;
        public static final int m_bgn = 2131232484;
        public static final int m_bhd = 2131232485;
        public static final int m_brl = 2131232486;
        public static final int m_buk = 2131232487;
        public static final int m_byr = 2131232488;
        public static final int m_cad = 2131232489;
        public static final int m_chf = 2131232490;
        public static final int m_clp = 2131232491;
        public static final int m_cny = 2131232492;
        public static final int m_cop = 2131232493;
        public static final int m_czk = 2131232494;
        public static final int m_dkk = 2131232495;
        public static final int m_dzd = 2131232496;
        public static final int m_egp = 2131232497;
        public static final int m_eur = 2131232498;
        public static final int m_gbp = 2131232499;
        public static final int m_hkd = 2131232500;
        public static final int m_hrk = 2131232501;
        public static final int m_huf = 2131232502;
        public static final int m_idr = 2131232503;
        public static final int m_ils = 2131232504;
        public static final int m_inr = 2131232505;
        public static final int m_isk = 2131232506;
        public static final int m_jod = 2131232507;
        public static final int m_jpy = 2131232508;
        public static final int m_krw = 2131232509;
        public static final int m_kwd = 2131232510;
        public static final int m_kzt = 2131232511;
        public static final int m_lak = 2131232512;
        public static final int m_lbp = 2131232513;
        public static final int m_lkr = 2131232514;
        public static final int m_mad = 2131232515;
        public static final int m_mop = 2131232516;
        public static final int m_mxd = 2131232517;
        public static final int m_myr = 2131232518;
        public static final int m_nok = 2131232519;
        public static final int m_nzd = 2131232520;
        public static final int m_omr = 2131232521;
        public static final int m_php = 2131232522;
        public static final int m_pln = 2131232523;
        public static final int m_qar = 2131232524;
        public static final int m_ron = 2131232525;
        public static final int m_rub = 2131232526;
        public static final int m_sar = 2131232527;
        public static final int m_sek = 2131232528;
        public static final int m_sgd = 2131232529;
        public static final int m_thb = 2131232530;
        public static final int m_try = 2131232531;
        public static final int m_twd = 2131232532;
        public static final int m_tzs = 2131232533;
        public static final int m_usd = 2131232534;
        public static final int m_uyu = 2131232535;
        public static final int m_vnd = 2131232536;
        public static final int m_zar = 2131232537;
        public static final int shape_f9_10_left = 2131232667;
        public static final int shape_f9_10_right_stroke = 2131232668;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cr_iv2 = 2131296475;
        public static final int cr_iv3 = 2131296476;
        public static final int cr_right_tv = 2131296477;
        public static final int cr_tv1 = 2131296478;
        public static final int cr_tv_one = 2131296479;
        public static final int cr_tv_two = 2131296480;
        public static final int dm_title = 2131296590;
        public static final int item_currency_iv = 2131296759;
        public static final int item_currency_tv = 2131296760;
        public static final int must_back_any = 2131297902;
        public static final int must_cr_cl_one_any = 2131297963;
        public static final int must_cr_cl_two_any = 2131297964;
        public static final int must_cr_iv_two_iv = 2131297965;
        public static final int must_cr_left_tv = 2131297966;
        public static final int must_cr_one_et = 2131297967;
        public static final int must_cr_one_iv = 2131297968;
        public static final int must_cr_rate_tv = 2131297969;
        public static final int must_cr_two_et = 2131297970;
        public static final int must_dm_cancle_any = 2131298022;
        public static final int must_dm_rv = 2131298024;
        public static final int rl_top = 2131298621;
        public static final int tv_title = 2131301037;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_currency = 2131492902;
        public static final int dialog_money = 2131493092;
        public static final int item_data_currency = 2131493312;

        private layout() {
        }
    }

    public static final class style {
        public static final int DialogStyle = 2131886394;

        private style() {
        }
    }
}
