package com.tz.love.stickers.maker.animated.emoji.funny.anime;

public final class R {

    public static final class color {
        public static final int actionBarArrowColor = 2131099675;
        public static final int action_bar_text = 2131099676;
        public static final int add_wap_button = 2131099677;
        public static final int add_wap_button_focused_pressed = 2131099678;
        public static final int black = 2131099717;
        public static final int blue_dark = 2131099718;
        public static final int blue_light = 2131099719;
        public static final int blue_light_border = 2131099720;
        public static final int category_bg = 2131099738;
        public static final int colorAccent = 2131099739;
        public static final int colorPrimary = 2131099740;
        public static final int colorPrimaryDark = 2131099741;
        public static final int consentbtnagree = 2131099753;
        public static final int defaultAppBg = 2131099754;
        public static final int defaultTextToKeep = 2131099755;
        public static final int defaultconsentbtn = 2131099756;
        public static final int ic_launcher_background = 2131099805;
        public static final int list_add_wap_button = 2131099806;
        public static final int list_add_wap_button_focused_pressed = 2131099807;
        public static final int list_animation_text = 2131099808;
        public static final int list_wap_add_text = 2131099809;
        public static final int menu_rateus = 2131100378;
        public static final int navigationArrowIconColor = 2131100434;
        public static final int splash_bg_end = 2131100456;
        public static final int splash_bg_start = 2131100457;
        public static final int splash_button_shadow = 2131100458;
        public static final int splash_get_started_button = 2131100459;
        public static final int splash_get_started_button_state = 2131100460;
        public static final int splash_title = 2131100461;
        public static final int splash_title_shadow = 2131100462;
        public static final int sticker_image_bg = 2131100465;
        public static final int white = 2131100476;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_category_root_margin = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_splash_getstarted_button_bottom_margin = 2131165267;
        public static final int activity_splash_getstarted_button_padding = 2131165268;
        public static final int activity_splash_getstarted_button_textsize = 2131165269;
        public static final int activity_splash_splash_title_textView_bottom_margin = 2131165270;
        public static final int activity_splash_splash_title_textView_textsize = 2131165271;
        public static final int activity_splash_whole_layout_padding = 2131165272;
        public static final int activity_sticker_pack_details_add_to_wap_button_textsize = 2131165273;
        public static final int activity_sticker_pack_details_addbutton_framelayout_height = 2131165274;
        public static final int activity_sticker_pack_details_already_added_text_textsize = 2131165275;
        public static final int activity_sticker_pack_details_fading_edge_length = 2131165276;
        public static final int activity_sticker_pack_details_margin_from_tray_to_name_start = 2131165277;
        public static final int activity_sticker_pack_details_margin_from_tray_to_name_top = 2131165278;
        public static final int activity_sticker_pack_details_pack_name_textsize = 2131165279;
        public static final int activity_sticker_pack_details_pack_size_textsize = 2131165280;
        public static final int activity_sticker_pack_details_preview_side_margin = 2131165281;
        public static final int activity_sticker_pack_details_sticker_details_expanded_sticker_margin = 2131165282;
        public static final int activity_sticker_pack_details_sticker_details_expanded_sticker_size = 2131165283;
        public static final int activity_sticker_pack_details_sticker_pack_animation_indicator_size = 2131165284;
        public static final int activity_sticker_pack_details_sticker_pack_details_tap_to_preview_top_margin = 2131165285;
        public static final int activity_sticker_pack_details_tray_image_margin = 2131165286;
        public static final int activity_sticker_pack_details_tray_image_size = 2131165287;
        public static final int activity_sticker_pack_details_wapicon_size = 2131165288;
        public static final int activity_vertical_margin = 2131165289;
        public static final int adapter_category_cardView_cardCornerRadius = 2131165290;
        public static final int adapter_category_cardView_cardelevation = 2131165291;
        public static final int adapter_category_category_imageView_height = 2131165292;
        public static final int adapter_category_catgeory_title_textView_height = 2131165293;
        public static final int adapter_category_catgeory_title_textView_textsize = 2131165294;
        public static final int adapter_category_root_margin = 2131165295;
        public static final int add_to_whatsapp_btn = 2131165296;
        public static final int admob_native_ad_appinstall_app_icon_margin = 2131165297;
        public static final int admob_native_ad_appinstall_call_to_action_margin = 2131165298;
        public static final int admob_native_ad_appinstall_call_to_action_padding = 2131165299;
        public static final int admob_native_ad_appinstall_call_to_action_text_size = 2131165300;
        public static final int admob_native_ad_appinstall_headline_text_size = 2131165301;
        public static final int admob_native_ad_appinstall_price_size_h = 2131165302;
        public static final int admob_native_ad_appinstall_price_text_size = 2131165303;
        public static final int admob_native_ad_appinstall_stars_size_h = 2131165304;
        public static final int admob_native_ad_ic_ad_badge_size_h = 2131165305;
        public static final int admob_native_ad_ic_ad_badge_size_w = 2131165306;
        public static final int backarrow = 2131165354;
        public static final int consent_dialog_privacy_policy_agree_button = 2131165376;
        public static final int consent_dialog_privacy_policy_agree_button_padding = 2131165377;
        public static final int consent_dialog_privacy_policy_checkbox_margin = 2131165378;
        public static final int consent_dialog_privacy_policy_checkbox_text_margin = 2131165379;
        public static final int consent_dialog_privacy_policy_checkbox_text_size = 2131165380;
        public static final int consent_dialog_privacy_policy_message_text_margin = 2131165381;
        public static final int consent_dialog_privacy_policy_message_text_size = 2131165382;
        public static final int rateus_image = 2131166060;
        public static final int reward_popup_button_text_size = 2131166061;
        public static final int reward_popup_cross_size = 2131166062;
        public static final int reward_popup_iv_size = 2131166063;
        public static final int reward_popup_title_size = 2131166064;
        public static final int sticker_pack_details_image_padding;
        public static final int sticker_pack_details_image_size = 2131166071;
        public static final int sticker_pack_list_item_add_button_height = 2131166072;
        public static final int sticker_pack_list_item_add_button_on_list_margin = 2131166073;
        public static final int sticker_pack_list_item_add_button_on_list_size = 2131166074;
        public static final int sticker_pack_list_item_add_button_textsize = 2131166075;
        public static final int sticker_pack_list_item_add_button_width = 2131166076;
        public static final int sticker_pack_list_item_add_textsize = 2131166077;
        public static final int sticker_pack_list_item_layout_spacing = 2131166078;
        public static final int sticker_pack_list_item_preview_image_padding = 2131166079;
        public static final int sticker_pack_list_item_preview_image_size;
        public static final int sticker_pack_list_item_root_bottom_padding = 2131166081;
        public static final int sticker_pack_list_item_root_start_end_padding = 2131166082;
        public static final int sticker_pack_list_item_root_top_padding = 2131166083;
        public static final int sticker_pack_list_item_row_dot_horizontal_padding = 2131166084;
        public static final int sticker_pack_list_item_sticker_pack_animation_indicator_size = 2131166085;
        public static final int sticker_pack_list_item_sticker_pack_filesize_textsize = 2131166086;
        public static final int sticker_pack_list_item_sticker_pack_title_textsize = 2131166087;
        public static final int sticker_pack_list_item_sticker_packs_list_item_image_list_margin = 2131166088;

        static {
            sticker_pack_details_image_padding = 2131166070;
            sticker_pack_list_item_preview_image_size = 2131166080;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_to_wap_bg = 2131230854;
        public static final int animated_pack_indicator = 2131230901;
        public static final int bg_pack_listitems = 2131231030;
        public static final int bg_pack_listitems1 = 2131231031;
        public static final int bg_pack_title_trayimage = 2131231032;
        public static final int bg_splash = 2131231033;
        public static final int bg_splash_title_text = 2131231034;
        public static final int bg_sticker_image_item = 2131231035;
        public static final int btn_get_started = 2131231043;
        public static final int btn_green = 2131231044;
        public static final int btn_green_normal = 2131231045;
        public static final int btn_green_pressed = 2131231046;
        public static final int btn_list_add_btn = 2131231047;
        public static final int button_one_bg = 2131231052;
        public static final int category_border = 2131231071;
        public static final int category_frame = 2131231072;
        public static final int category_toolbar_stickers = 2131231074;
        public static final int cross = 2131231098;
        public static final int effectbg = 2131231123;
        public static final int ic_ad_badge = 2131231149;
        public static final int ic_baseline_arrow_back_24 = 2131231154;
        public static final int ic_baseline_done_24 = 2131231155;
        public static final int ic_baseline_share_24 = 2131231158;
        public static final int ic_baseline_share_24_white = 2131231159;
        public static final int ic_baseline_share_sticker_24 = 2131231160;
        public static final int ic_baseline_star_24 = 2131231161;
        public static final int ic_baseline_star_sticker_24 = 2131231162;
        public static final int ic_dashboard_black_24dp = 2131231170;
        public static final int ic_home_black_24dp = 2131231176;
        public static final int ic_launcher_foreground = 2131231180;
        public static final int ic_notifications_black_24dp = 2131231188;
        public static final int loading_sticker = 2131231196;
        public static final int lock_background_layout;
        public static final int lock_icon = 2131231198;
        public static final int lock_image_bg1 = 2131231199;
        public static final int lovestickersplash = 2131231218;
        public static final int pack_detail_rounded_corner = 2131231306;
        public static final int rounded_dialog = 2131231314;
        public static final int sticker_3rdparty_add = 2131231318;
        public static final int sticker_3rdparty_added;
        public static final int sticker_3rdparty_added2 = 2131231320;
        public static final int sticker_3rdparty_email = 2131231321;
        public static final int sticker_3rdparty_info = 2131231322;
        public static final int sticker_3rdparty_license = 2131231323;
        public static final int sticker_3rdparty_privacy = 2131231324;
        public static final int sticker_3rdparty_wa = 2131231325;
        public static final int sticker_3rdparty_web = 2131231326;
        public static final int sticker_error;
        public static final int stikcerlock = 2131231329;
        public static final int tray_image = 2131231339;
        public static final int video_ad_icon_white = 2131231343;
        public static final int wap_image;

        static {
            lock_background_layout = 2131231197;
            sticker_3rdparty_added = 2131231319;
            sticker_error = 2131231327;
            wap_image = 2131231344;
        }

        private drawable() {
        }
    }

    public static final class font {
        public static final int cherryswash_bold = 2131296256;
        public static final int cherryswash_regular = 2131296257;
        public static final int lato = 2131296259;
        public static final int nosifer_regular = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_view = 2131361902;
        public static final int add_button_on_list;
        public static final int add_image;
        public static final int add_text;
        public static final int add_to_whatsapp_button;
        public static final int adsrelative = 2131361916;
        public static final int already_added_text;
        public static final int animated_text;
        public static final int appinstall_app_icon = 2131361976;
        public static final int appinstall_call_to_action = 2131361978;
        public static final int appinstall_headline = 2131361979;
        public static final int appinstall_price = 2131361980;
        public static final int appinstall_stars = 2131361981;
        public static final int bannerlayout;
        public static final int btn_agree = 2131362033;
        public static final int button = 2131362039;
        public static final int category_imageView;
        public static final int category_title_textView;
        public static final int check_agree = 2131362064;
        public static final int cross = 2131362104;
        public static final int displayads_text = 2131362138;
        public static final int displayads_text1 = 2131362139;
        public static final int entry_activity_progress;
        public static final int error_message;
        public static final int frame_tray_image = 2131362217;
        public static final int imageView = 2131362258;
        public static final int linear1 = 2131362302;
        public static final int linearLayout = 2131362303;
        public static final int linerSplash = 2131362304;
        public static final int ll = 2131362308;
        public static final int locksticker;
        public static final int main_linearlayout_pack_details;
        public static final int nativebannerlayout = 2131362398;
        public static final int pack_name;
        public static final int pack_size;
        public static final int progressBar;
        public static final int ratetheapp;
        public static final int recyclerview;
        public static final int relativeLayout = 2131362476;
        public static final int sharetheapp;
        public static final int splash_title_textView = 2131362566;
        public static final int splash_title_textView2 = 2131362567;
        public static final int sticker_details_expanded_sticker;
        public static final int sticker_frame;
        public static final int sticker_list;
        public static final int sticker_pack_animated_text;
        public static final int sticker_pack_animation_indicator;
        public static final int sticker_pack_filesize;
        public static final int sticker_pack_list;
        public static final int sticker_pack_list_item_image = 2131362594;
        public static final int sticker_pack_title;
        public static final int sticker_packs_list_item_image_list;
        public static final int sticker_preview;
        public static final int sticker_preview_whole_layout = 2131362598;
        public static final int sticker_store_row_container = 2131362599;
        public static final int title = 2131362656;
        public static final int toolbar_categroy;
        public static final int toolbar_entry;
        public static final int toolbar_pack_details;
        public static final int toolbar_pack_list;
        public static final int tray_image;
        public static final int tryAgainButton;
        public static final int tryagain_linearLayout;
        public static final int tryagain_textView = 2131362681;
        public static final int watchAd = 2131362701;

        static {
            add_button_on_list = 2131361906;
            add_image = 2131361907;
            add_text = 2131361908;
            add_to_whatsapp_button = 2131361909;
            already_added_text = 2131361964;
            animated_text = 2131361971;
            bannerlayout = 2131362013;
            category_imageView = 2131362053;
            category_title_textView = 2131362054;
            entry_activity_progress = 2131362171;
            error_message = 2131362172;
            locksticker = 2131362312;
            main_linearlayout_pack_details = 2131362317;
            pack_name = 2131362435;
            pack_size = 2131362436;
            progressBar = 2131362463;
            ratetheapp = 2131362470;
            recyclerview = 2131362475;
            sharetheapp = 2131362542;
            sticker_details_expanded_sticker = 2131362587;
            sticker_frame = 2131362588;
            sticker_list = 2131362589;
            sticker_pack_animated_text = 2131362590;
            sticker_pack_animation_indicator = 2131362591;
            sticker_pack_filesize = 2131362592;
            sticker_pack_list = 2131362593;
            sticker_pack_title = 2131362595;
            sticker_packs_list_item_image_list = 2131362596;
            sticker_preview = 2131362597;
            toolbar_categroy = 2131362663;
            toolbar_entry = 2131362664;
            toolbar_pack_details = 2131362665;
            toolbar_pack_list = 2131362666;
            tray_image = 2131362677;
            tryAgainButton = 2131362679;
            tryagain_linearLayout = 2131362680;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_category_sticker;
        public static final int activity_entry;
        public static final int activity_splash = 2131558434;
        public static final int activity_sticker_pack_details;
        public static final int activity_sticker_pack_list;
        public static final int ad_app_install_sticker = 2131558438;
        public static final int adapter_category_sticker;
        public static final int consent_iagree1 = 2131558468;
        public static final int reward_lock_dialog_sticker = 2131558594;
        public static final int sticker_image_item;
        public static final int sticker_packs_list_image_item;
        public static final int sticker_packs_list_item;

        static {
            activity_category_sticker = 2131558429;
            activity_entry = 2131558430;
            activity_sticker_pack_details = 2131558435;
            activity_sticker_pack_list = 2131558436;
            adapter_category_sticker = 2131558440;
            sticker_image_item = 2131558599;
            sticker_packs_list_image_item = 2131558600;
            sticker_packs_list_item = 2131558601;
        }

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131689473;
        public static final int main_sticker;

        static {
            main_sticker = 2131689474;
        }

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_background = 2131755009;
        public static final int ic_launcher_background1 = 2131755010;
        public static final int ic_launcher_foreground1 = 2131755011;
        public static final int ic_launcher_round = 2131755012;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int title_activity_sticker_packs_list = 2131886083;

        private plurals() {
        }
    }

    public static final class string {
        public static final int add = 2132017181;
        public static final int add_button_content_description = 2132017182;
        public static final int add_pack_fail_prompt_update_play_link;
        public static final int add_pack_fail_prompt_update_whatsapp;
        public static final int add_to_whatsapp;
        public static final int animated = 2132017242;
        public static final int app_name_sticker;
        public static final int cannot_find_play_store;
        public static final int connecttointernet;
        public static final int consent_msg1 = 2132017313;
        public static final int consent_msg2 = 2132017314;
        public static final int details_pack_already_added = 2132017321;
        public static final int dot = 2132017322;
        public static final int error_message = 2132017327;
        public static final int error_urinotset = 2132017328;
        public static final int get_started = 2132017346;
        public static final int iagree = 2132017357;
        public static final int info_screen_tray_icon = 2132017360;
        public static final int info_send_email_to_prompt = 2132017361;
        public static final int license_agreement = 2132017365;
        public static final int more_info_button = 2132017406;
        public static final int privacy_policy = 2132017525;
        public static final int send_email = 2132017555;
        public static final int sticker_count_title;
        public static final int sticker_pack_animation_indicator = 2132017572;
        public static final int sticker_pack_details_tap_to_preview = 2132017573;
        public static final int title_activity_sticker_pack_details_multiple_pack = 2132017576;
        public static final int title_activity_sticker_pack_info = 2132017577;
        public static final int title_validation_error = 2132017578;
        public static final int tray_image_content_description = 2132017581;
        public static final int tryagain;
        public static final int view_webpage = 2132017587;

        static {
            add_pack_fail_prompt_update_play_link = 2132017183;
            add_pack_fail_prompt_update_whatsapp = 2132017184;
            add_to_whatsapp = 2132017185;
            app_name_sticker = 2132017244;
            cannot_find_play_store = 2132017285;
            connecttointernet = 2132017311;
            sticker_count_title = 2132017571;
            tryagain = 2132017583;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_sticker = 2132082730;
        public static final int InfoButtonStyle = 2132083006;
        public static final int MyApp_ActionBarTheme = 2132083029;
        public static final int StickerPreviewButtonText = 2132083122;
        public static final int Theme_LoveStickers = 2132083277;
        public static final int textFontStyle = 2132083868;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132213763;
        public static final int provider_paths = 2132213764;

        private xml() {
        }
    }

    private R() {
    }
}
