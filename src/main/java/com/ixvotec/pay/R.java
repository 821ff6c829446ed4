package com.ixvotec.pay;

public final class R {

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771969, 2130771970, 2130771971};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771994, 2130771995, 2130771996};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131361814;
    }

    public static final class string {
        public static final int accept = 2131099732;
        public static final int app_name = 2131099663;
        public static final int auth_fail = 2131099737;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099739;
        public static final int auth_google_play_services_client_google_display_name = 2131099740;
        public static final int cancel_auth = 2131099744;
        public static final int checked_not_login = 2131099749;
        public static final int common_android_wear_notification_needs_update_text = 2131099670;
        public static final int common_android_wear_update_text = 2131099671;
        public static final int common_android_wear_update_title = 2131099672;
        public static final int common_google_play_services_api_unavailable_text = 2131099673;
        public static final int common_google_play_services_enable_button = 2131099674;
        public static final int common_google_play_services_enable_text = 2131099675;
        public static final int common_google_play_services_enable_title = 2131099676;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099677;
        public static final int common_google_play_services_install_button = 2131099678;
        public static final int common_google_play_services_install_text_phone = 2131099679;
        public static final int common_google_play_services_install_text_tablet = 2131099680;
        public static final int common_google_play_services_install_title = 2131099681;
        public static final int common_google_play_services_invalid_account_text = 2131099682;
        public static final int common_google_play_services_invalid_account_title = 2131099683;
        public static final int common_google_play_services_needs_enabling_title = 2131099684;
        public static final int common_google_play_services_network_error_text = 2131099685;
        public static final int common_google_play_services_network_error_title = 2131099686;
        public static final int common_google_play_services_notification_needs_update_title = 2131099687;
        public static final int common_google_play_services_notification_ticker = 2131099688;
        public static final int common_google_play_services_sign_in_failed_text = 2131099689;
        public static final int common_google_play_services_sign_in_failed_title = 2131099690;
        public static final int common_google_play_services_unknown_issue = 2131099691;
        public static final int common_google_play_services_unsupported_text = 2131099692;
        public static final int common_google_play_services_unsupported_title = 2131099693;
        public static final int common_google_play_services_update_button = 2131099694;
        public static final int common_google_play_services_update_text = 2131099695;
        public static final int common_google_play_services_update_title = 2131099696;
        public static final int common_google_play_services_updating_text = 2131099697;
        public static final int common_google_play_services_updating_title = 2131099698;
        public static final int common_open_on_phone = 2131099699;
        public static final int common_signin_button_text = 2131099700;
        public static final int common_signin_button_text_long = 2131099701;
        public static final int create_calendar_message = 2131099758;
        public static final int create_calendar_title = 2131099759;
        public static final int data_error = 2131099762;
        public static final int decline = 2131099763;
        public static final int denied_permission = 2131099764;
        public static final int network_error = 2131099809;
        public static final int parse_json_error = 2131099815;
        public static final int please_login = 2131099817;
        public static final int store_picture_message = 2131099842;
        public static final int store_picture_title = 2131099843;
    }

    public static final class xml {
        public static final int file_paths = 2131034112;
        public static final int ksyun_file_paths = 2131034113;
    }

    public static final class layout {
        public static final int fragment_alipay = 2130903076;
        public static final int popup_ad_window = 2130903108;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131558401;
    }

    public static final class id {
        public static final int ad_bar = 2131493049;
        public static final int ad_close = 2131493048;
        public static final int ad_cm_log = 2131493054;
        public static final int ad_corner = 2131493047;
        public static final int ad_img = 2131493046;
        public static final int ad_layout = 2131493045;
        public static final int adjust_height = 2131492877;
        public static final int adjust_width = 2131492878;
        public static final int big_btn_install = 2131493051;
        public static final int big_iv_icon = 2131493050;
        public static final int big_main_title = 2131493052;
        public static final int big_sub_title = 2131493053;
        public static final int btn_cancel_sign = 2131492999;
        public static final int btn_go_sign = 2131492998;
        public static final int btn_iknow = 2131492996;
        public static final int btn_nopass = 2131492994;
        public static final int btn_pass = 2131492995;
        public static final int btn_sure = 2131492997;
        public static final int none = 2131492879;
        public static final int popup_anima = 2131492992;
        public static final int rl_container = 2131492991;
        public static final int tv_scri = 2131492993;
        public static final int tv_title = 2131492916;
        public static final int webview = 2131492937;
    }

    public static final class drawable {
        public static final int ad_close = 2130837504;
        public static final int ad_cm_log = 2130837505;
        public static final int ad_corners_button = 2130837506;
        public static final int ad_icon = 2130837507;
        public static final int btn_grey = 2130837524;
        public static final int btn_light = 2130837525;
        public static final int btn_selector = 2130837531;
        public static final int common_full_open_on_phone = 2130837579;
        public static final int common_ic_googleplayservices = 2130837580;
        public static final int common_signin_btn_icon_dark = 2130837581;
        public static final int common_signin_btn_icon_disabled_dark = 2130837582;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837583;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837584;
        public static final int common_signin_btn_icon_disabled_light = 2130837585;
        public static final int common_signin_btn_icon_focus_dark = 2130837586;
        public static final int common_signin_btn_icon_focus_light = 2130837587;
        public static final int common_signin_btn_icon_light = 2130837588;
        public static final int common_signin_btn_icon_normal_dark = 2130837589;
        public static final int common_signin_btn_icon_normal_light = 2130837590;
        public static final int common_signin_btn_icon_pressed_dark = 2130837591;
        public static final int common_signin_btn_icon_pressed_light = 2130837592;
        public static final int common_signin_btn_text_dark = 2130837593;
        public static final int common_signin_btn_text_disabled_dark = 2130837594;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837595;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837596;
        public static final int common_signin_btn_text_disabled_light = 2130837597;
        public static final int common_signin_btn_text_focus_dark = 2130837598;
        public static final int common_signin_btn_text_focus_light = 2130837599;
        public static final int common_signin_btn_text_light = 2130837600;
        public static final int common_signin_btn_text_normal_dark = 2130837601;
        public static final int common_signin_btn_text_normal_light = 2130837602;
        public static final int common_signin_btn_text_pressed_dark = 2130837603;
        public static final int common_signin_btn_text_pressed_light = 2130837604;
        public static final int ic_plusone_medium_off_client = 2130837631;
        public static final int ic_plusone_small_off_client = 2130837632;
        public static final int ic_plusone_standard_off_client = 2130837633;
        public static final int ic_plusone_tall_off_client = 2130837634;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296264;
        public static final int common_signin_btn_dark_text_default = 2131296265;
        public static final int common_signin_btn_dark_text_disabled = 2131296266;
        public static final int common_signin_btn_dark_text_focused = 2131296267;
        public static final int common_signin_btn_dark_text_pressed = 2131296268;
        public static final int common_signin_btn_default_background = 2131296269;
        public static final int common_signin_btn_light_text_default = 2131296270;
        public static final int common_signin_btn_light_text_disabled = 2131296271;
        public static final int common_signin_btn_light_text_focused = 2131296272;
        public static final int common_signin_btn_light_text_pressed = 2131296273;
        public static final int common_signin_btn_text_dark = 2131296303;
        public static final int common_signin_btn_text_light = 2131296304;
    }

    public static final class attr {
        public static final int adSize = 2130771969;
        public static final int adSizes = 2130771970;
        public static final int adUnitId = 2130771971;
        public static final int circleCrop = 2130771996;
        public static final int imageAspectRatio = 2130771995;
        public static final int imageAspectRatioAdjust = 2130771994;
    }
}
