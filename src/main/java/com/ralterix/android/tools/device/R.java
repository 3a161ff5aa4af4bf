package com.ralterix.android.tools.device;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_phone_info = 2131231296;
        public static final int devicedetails1 = 2131231407;
        public static final int devicedetails2 = 2131231408;
        public static final int devicedetails3 = 2131231409;
        public static final int devicedetails4 = 2131231410;
        public static final int devicedetails5 = 2131231411;
        public static final int devicedetails6 = 2131231412;
        public static final int devicedetails7 = 2131231413;
        public static final int shape_battery_lib_item_bg = 2131232632;
        public static final int shape_dd_bg = 2131232644;
        public static final int shape_device_item_bg = 2131232647;
        public static final int shape_phone_info = 2131232712;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dd_baseInfo_Resolutionx = 2131296493;
        public static final int dd_baseInfo_img1 = 2131296499;
        public static final int dd_baseInfo_img2 = 2131296500;
        public static final int dd_baseInfo_img3 = 2131296501;
        public static final int dd_baseInfo_txt1 = 2131296504;
        public static final int dd_baseInfo_txt2 = 2131296505;
        public static final int dd_baseInfo_txt3 = 2131296506;
        public static final int dd_baseInfo_txt4 = 2131296507;
        public static final int dd_baseInfo_txt5 = 2131296508;
        public static final int dd_baseInfo_txt6 = 2131296509;
        public static final int dd_baseInfo_txt7 = 2131296510;
        public static final int dd_battery_img1 = 2131296516;
        public static final int dd_battery_img2 = 2131296517;
        public static final int dd_battery_img3 = 2131296518;
        public static final int dd_battery_txt1 = 2131296520;
        public static final int dd_battery_txt2 = 2131296521;
        public static final int dd_battery_txt3 = 2131296522;
        public static final int dd_battery_txt4 = 2131296523;
        public static final int dd_battery_txt5 = 2131296524;
        public static final int dd_network_img1 = 2131296525;
        public static final int dd_network_img2 = 2131296526;
        public static final int dd_network_img3 = 2131296527;
        public static final int dd_network_txt1 = 2131296528;
        public static final int dd_network_txt2 = 2131296529;
        public static final int dd_network_txt3 = 2131296530;
        public static final int dd_network_txt4 = 2131296531;
        public static final int dd_ram2 = 2131296535;
        public static final int dd_ram_img1 = 2131296537;
        public static final int dd_ram_img2 = 2131296538;
        public static final int dd_ram_img3 = 2131296539;
        public static final int dd_ram_txt1 = 2131296541;
        public static final int dd_ram_txt2 = 2131296542;
        public static final int dd_ram_txt3 = 2131296543;
        public static final int dd_ram_txt4 = 2131296544;
        public static final int dd_sd_img1 = 2131296548;
        public static final int dd_sd_img2 = 2131296549;
        public static final int dd_sd_img3 = 2131296550;
        public static final int dd_sd_txt1 = 2131296552;
        public static final int dd_sd_txt2 = 2131296553;
        public static final int dd_sd_txt3 = 2131296554;
        public static final int dd_sd_txt4 = 2131296555;
        public static final int dd_top = 2131296556;
        public static final int iv_phone = 2131296866;
        public static final int ll_band = 2131297681;
        public static final int ll_start = 2131297749;
        public static final int ll_system = 2131297758;
        public static final int ll_version = 2131297769;
        public static final int must_band_tv = 2131297905;
        public static final int must_dd_baseInfo_ResolutionH_tv = 2131297986;
        public static final int must_dd_baseInfo_ResolutionW_tv = 2131297987;
        public static final int must_dd_baseInfo_Rom_tv = 2131297988;
        public static final int must_dd_baseInfo_android_tv = 2131297989;
        public static final int must_dd_baseInfo_cpu_tv = 2131297990;
        public static final int must_dd_baseInfo_down_tv = 2131297991;
        public static final int must_dd_baseInfo_firm_tv = 2131297992;
        public static final int must_dd_baseInfo_ip_tv = 2131297993;
        public static final int must_dd_baseInfo_time_tv = 2131297994;
        public static final int must_dd_baseInfo_type_tv = 2131297995;
        public static final int must_dd_battery1_tv = 2131297996;
        public static final int must_dd_battery2_tv = 2131297997;
        public static final int must_dd_battery3_tv = 2131297998;
        public static final int must_dd_battery4_any = 2131297999;
        public static final int must_dd_battery_lave_tv = 2131298000;
        public static final int must_dd_network_type_tv = 2131298001;
        public static final int must_dd_network_up_tv = 2131298002;
        public static final int must_dd_ram1_tv = 2131298003;
        public static final int must_dd_ram3_tv = 2131298004;
        public static final int must_dd_ram_lave_tv = 2131298005;
        public static final int must_dd_sd1_tv = 2131298006;
        public static final int must_dd_sd2_tv = 2131298007;
        public static final int must_dd_sd3_tv = 2131298008;
        public static final int must_dd_sd_lave_tv = 2131298009;
        public static final int must_health_tv = 2131298063;
        public static final int must_start_tv = 2131298342;
        public static final int must_status_tv = 2131298343;
        public static final int must_system_tv = 2131298354;
        public static final int must_temperature_tv = 2131298359;
        public static final int must_version_tv = 2131298423;
        public static final int must_voltage_tv = 2131298431;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_device_lib_details = 2131492906;
        public static final int fragment_device_info = 2131493263;
        public static final int fragment_lib_battery_info = 2131493273;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_lib_battery = 2131624086;

        private mipmap() {
        }
    }
}
