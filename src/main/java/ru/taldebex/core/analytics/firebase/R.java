package ru.taldebex.core.analytics.firebase;

public final class R {
    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771996;
    }
    public static final class animator {
        public static int fragment_close_enter = 2130837509;

        public static int fragment_close_exit = 2130837510;

        public static int fragment_fade_enter = 2130837511;

        public static int fragment_fade_exit = 2130837512;

        public static int fragment_open_enter = 2130837513;

        public static int fragment_open_exit = 2130837514;
    }
    public static final class attr {
        public static int alpha = 2130903087;

        public static int buttonSize = 2130903194;

        public static int circleCrop = 2130903264;

        public static int colorScheme = 2130903345;

        public static int coordinatorLayoutStyle = 2130903410;

        public static int font = 2130903610;

        public static int fontProviderAuthority = 2130903612;

        public static int fontProviderCerts = 2130903613;

        public static int fontProviderFetchStrategy = 2130903615;

        public static int fontProviderFetchTimeout = 2130903616;

        public static int fontProviderPackage = 2130903617;

        public static int fontProviderQuery = 2130903618;

        public static int fontProviderSystemFontFamily = 2130903619;

        public static int fontStyle = 2130903620;

        public static int fontVariationSettings = 2130903621;

        public static int fontWeight = 2130903622;

        public static int imageAspectRatio = 2130903669;

        public static int imageAspectRatioAdjust = 2130903670;

        public static int keylines = 2130903728;

        public static int lStar = 2130903729;

        public static int layout_anchor = 2130903747;

        public static int layout_anchorGravity = 2130903748;

        public static int layout_behavior = 2130903749;

        public static int layout_dodgeInsetEdges = 2130903798;

        public static int layout_insetEdge = 2130903808;

        public static int layout_keyline = 2130903809;

        public static int nestedScrollViewStyle = 2130903995;

        public static int queryPatterns = 2130904057;

        public static int scopeUris = 2130904080;

        public static int shortcutMatchRequired = 2130904117;

        public static int statusBarBackground = 2130904174;

        public static int ttcIndex = 2130904407;
    }
    public static final class color {
        public static int androidx_core_ripple_material_light = 2131034139;

        public static int androidx_core_secondary_text_default_material_light = 2131034140;

        public static int common_google_signin_btn_text_dark = 2131034166;

        public static int common_google_signin_btn_text_dark_default = 2131034167;

        public static int common_google_signin_btn_text_dark_disabled = 2131034168;

        public static int common_google_signin_btn_text_dark_focused = 2131034169;

        public static int common_google_signin_btn_text_dark_pressed = 2131034170;

        public static int common_google_signin_btn_text_light = 2131034171;

        public static int common_google_signin_btn_text_light_default = 2131034172;

        public static int common_google_signin_btn_text_light_disabled = 2131034173;

        public static int common_google_signin_btn_text_light_focused = 2131034174;

        public static int common_google_signin_btn_text_light_pressed = 2131034175;

        public static int common_google_signin_btn_tint = 2131034176;

        public static int notification_action_color_filter = 2131035052;

        public static int notification_icon_bg_color = 2131035053;

        public static int ripple_material_light = 2131035063;

        public static int secondary_text_default_material_light = 2131035065;
    }
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099737;

        public static int compat_button_inset_vertical_material = 2131099738;

        public static int compat_button_padding_horizontal_material = 2131099739;

        public static int compat_button_padding_vertical_material = 2131099740;

        public static int compat_control_corner_material = 2131099741;

        public static int compat_notification_large_icon_max_height = 2131099742;

        public static int compat_notification_large_icon_max_width = 2131099743;

        public static int notification_action_icon_size = 2131100660;

        public static int notification_action_text_size = 2131100661;

        public static int notification_big_circle_margin = 2131100662;

        public static int notification_content_margin_start = 2131100663;

        public static int notification_large_icon_height = 2131100664;

        public static int notification_large_icon_width = 2131100665;

        public static int notification_main_column_padding_top = 2131100666;

        public static int notification_media_narrow_margin = 2131100667;

        public static int notification_right_icon_size = 2131100668;

        public static int notification_right_side_padding_top = 2131100669;

        public static int notification_small_icon_background_padding = 2131100670;

        public static int notification_small_icon_size_as_large = 2131100671;

        public static int notification_subtext_size = 2131100672;

        public static int notification_top_pad = 2131100673;

        public static int notification_top_pad_large_text = 2131100674;
    }
    public static final class drawable {
        public static int common_full_open_on_phone = 2131165331;

        public static int common_google_signin_btn_icon_dark = 2131165332;

        public static int common_google_signin_btn_icon_dark_focused = 2131165333;

        public static int common_google_signin_btn_icon_dark_normal = 2131165334;

        public static int common_google_signin_btn_icon_dark_normal_background = 2131165335;

        public static int common_google_signin_btn_icon_disabled = 2131165336;

        public static int common_google_signin_btn_icon_light = 2131165337;

        public static int common_google_signin_btn_icon_light_focused = 2131165338;

        public static int common_google_signin_btn_icon_light_normal = 2131165339;

        public static int common_google_signin_btn_icon_light_normal_background = 2131165340;

        public static int common_google_signin_btn_text_dark = 2131165341;

        public static int common_google_signin_btn_text_dark_focused = 2131165342;

        public static int common_google_signin_btn_text_dark_normal = 2131165343;

        public static int common_google_signin_btn_text_dark_normal_background = 2131165344;

        public static int common_google_signin_btn_text_disabled = 2131165345;

        public static int common_google_signin_btn_text_light = 2131165346;

        public static int common_google_signin_btn_text_light_focused = 2131165347;

        public static int common_google_signin_btn_text_light_normal = 2131165348;

        public static int common_google_signin_btn_text_light_normal_background = 2131165349;

        public static int googleg_disabled_color_18 = 2131165357;

        public static int googleg_standard_color_18 = 2131165358;

        public static int notification_action_background = 2131165482;

        public static int notification_bg = 2131165483;

        public static int notification_bg_low = 2131165484;

        public static int notification_bg_low_normal = 2131165485;

        public static int notification_bg_low_pressed = 2131165486;

        public static int notification_bg_normal = 2131165487;

        public static int notification_bg_normal_pressed = 2131165488;

        public static int notification_icon_background = 2131165489;

        public static int notification_template_icon_bg = 2131165491;

        public static int notification_template_icon_low_bg = 2131165492;

        public static int notification_tile_bg = 2131165493;

        public static int notify_panel_notification_icon_bg = 2131165494;
    }
    public static final class id {
        public static int accessibility_action_clickable_span = 2131296271;

        public static int accessibility_custom_action_0 = 2131296272;

        public static int accessibility_custom_action_1 = 2131296273;

        public static int accessibility_custom_action_10 = 2131296274;

        public static int accessibility_custom_action_11 = 2131296275;

        public static int accessibility_custom_action_12 = 2131296276;

        public static int accessibility_custom_action_13 = 2131296277;

        public static int accessibility_custom_action_14 = 2131296278;

        public static int accessibility_custom_action_15 = 2131296279;

        public static int accessibility_custom_action_16 = 2131296280;

        public static int accessibility_custom_action_17 = 2131296281;

        public static int accessibility_custom_action_18 = 2131296282;

        public static int accessibility_custom_action_19 = 2131296283;

        public static int accessibility_custom_action_2 = 2131296284;

        public static int accessibility_custom_action_20 = 2131296285;

        public static int accessibility_custom_action_21 = 2131296286;

        public static int accessibility_custom_action_22 = 2131296287;

        public static int accessibility_custom_action_23 = 2131296288;

        public static int accessibility_custom_action_24 = 2131296289;

        public static int accessibility_custom_action_25 = 2131296290;

        public static int accessibility_custom_action_26 = 2131296291;

        public static int accessibility_custom_action_27 = 2131296292;

        public static int accessibility_custom_action_28 = 2131296293;

        public static int accessibility_custom_action_29 = 2131296294;

        public static int accessibility_custom_action_3 = 2131296295;

        public static int accessibility_custom_action_30 = 2131296296;

        public static int accessibility_custom_action_31 = 2131296297;

        public static int accessibility_custom_action_4 = 2131296298;

        public static int accessibility_custom_action_5 = 2131296299;

        public static int accessibility_custom_action_6 = 2131296300;

        public static int accessibility_custom_action_7 = 2131296301;

        public static int accessibility_custom_action_8 = 2131296302;

        public static int accessibility_custom_action_9 = 2131296303;

        public static int action_container = 2131296314;

        public static int action_divider = 2131296316;

        public static int action_image = 2131296317;

        public static int action_text = 2131296323;

        public static int actions = 2131296324;

        public static int adjust_height = 2131296327;

        public static int adjust_width = 2131296328;

        public static int async = 2131296342;

        public static int auto = 2131296343;

        public static int blocking = 2131296355;

        public static int bottom = 2131296356;

        public static int chronometer = 2131296379;

        public static int dark = 2131296408;

        public static int dialog_button = 2131296421;

        public static int end = 2131296447;

        public static int forever = 2131296470;

        public static int fragment_container_view_tag = 2131296471;

        public static int icon = 2131296493;

        public static int icon_group = 2131296494;

        public static int icon_only = 2131296495;

        public static int info = 2131296508;

        public static int italic = 2131296513;

        public static int left = 2131296522;

        public static int light = 2131296525;

        public static int line1 = 2131296526;

        public static int line3 = 2131296527;

        public static int none = 2131296608;

        public static int normal = 2131296609;

        public static int notification_background = 2131296611;

        public static int notification_main_column = 2131296612;

        public static int notification_main_column_container = 2131296613;

        public static int right = 2131296660;

        public static int right_icon = 2131296662;

        public static int right_side = 2131296663;

        public static int special_effects_controller_view_tag = 2131296708;

        public static int standard = 2131296719;

        public static int start = 2131296720;

        public static int tag_accessibility_actions = 2131296736;

        public static int tag_accessibility_clickable_spans = 2131296737;

        public static int tag_accessibility_heading = 2131296738;

        public static int tag_accessibility_pane_title = 2131296739;

        public static int tag_on_apply_window_listener = 2131296741;

        public static int tag_on_receive_content_listener = 2131296742;

        public static int tag_on_receive_content_mime_types = 2131296743;

        public static int tag_screen_reader_focusable = 2131296744;

        public static int tag_state_description = 2131296745;

        public static int tag_transition_group = 2131296747;

        public static int tag_unhandled_key_event_manager = 2131296748;

        public static int tag_unhandled_key_listeners = 2131296749;

        public static int tag_window_insets_animation_callback = 2131296750;

        public static int text = 2131296752;

        public static int text2 = 2131296753;

        public static int time = 2131296771;

        public static int title = 2131296772;

        public static int top = 2131296778;

        public static int view_tree_lifecycle_owner = 2131296806;

        public static int view_tree_on_back_pressed_dispatcher_owner = 2131296807;

        public static int view_tree_saved_state_registry_owner = 2131296808;

        public static int view_tree_view_model_store_owner = 2131296809;

        public static int visible_removing_fragment_view_tag = 2131296811;

        public static int wide = 2131296813;
    }
    public static final class integer {
        public static int google_play_services_version = 2131361801;

        public static int status_bar_notification_info_maxnum = 2131361865;
    }
    public static final class layout {
        public static int custom_dialog = 2131492895;

        public static int notification_action = 2131492967;

        public static int notification_action_tombstone = 2131492968;

        public static int notification_template_custom_big = 2131492969;

        public static int notification_template_icon_group = 2131492970;

        public static int notification_template_part_chronometer = 2131492971;

        public static int notification_template_part_time = 2131492972;
    }
    public static final class raw {
        public static int firebase_common_keep = 2131820544;
    }
    public static final class string {
        public static int common_google_play_services_enable_button = 2131886276;

        public static int common_google_play_services_enable_text = 2131886277;

        public static int common_google_play_services_enable_title = 2131886278;

        public static int common_google_play_services_install_button = 2131886279;

        public static int common_google_play_services_install_text = 2131886280;

        public static int common_google_play_services_install_title = 2131886281;

        public static int common_google_play_services_notification_channel_name = 2131886282;

        public static int common_google_play_services_notification_ticker = 2131886283;

        public static int common_google_play_services_unknown_issue = 2131886284;

        public static int common_google_play_services_unsupported_text = 2131886285;

        public static int common_google_play_services_update_button = 2131886286;

        public static int common_google_play_services_update_text = 2131886287;

        public static int common_google_play_services_update_title = 2131886288;

        public static int common_google_play_services_updating_text = 2131886289;

        public static int common_google_play_services_wear_update_text = 2131886290;

        public static int common_open_on_phone = 2131886291;

        public static int common_signin_button_text = 2131886292;

        public static int common_signin_button_text_long = 2131886293;

        public static int status_bar_notification_info_overflow = 2131886713;
    }
    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952120;

        public static int TextAppearance_Compat_Notification_Info = 2131952121;

        public static int TextAppearance_Compat_Notification_Line2 = 2131952122;

        public static int TextAppearance_Compat_Notification_Time = 2131952123;

        public static int TextAppearance_Compat_Notification_Title = 2131952124;

        public static int Widget_Compat_NotificationActionContainer = 2131952527;

        public static int Widget_Compat_NotificationActionText = 2131952528;

        public static int Widget_Support_CoordinatorLayout = 2131952866;
    }
    public static final class styleable {
        public static int[] Capability = {
            2130904057, 2130904117
        };
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130903087, 2130903729
        };
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int[] CoordinatorLayout_Layout = {
            16842931, 2130903747, 2130903748, 2130903749, 2130903798, 2130903808, 2130903809
        };
        public static int[] CoordinatorLayout = {
            2130903728, 2130904174
        };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903610,
            2130903620, 2130903621, 2130903622, 2130904407
        };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamily = {
            2130903612, 2130903613, 2130903614, 2130903615,
            2130903616, 2130903617, 2130903618, 2130903619
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] Fragment = {
            16842755, 16842960, 16842961
        };
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] FragmentContainerView = {
            16842755, 16842961
        };
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {
            16843173, 16844052
        };
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        public static int LoadingImageView_circleCrop = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;
        public static int[] LoadingImageView = {
            2130903264, 2130903669, 2130903670
        };
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int[] SignInButton = {
            2130903194, 2130903345, 2130904080
        };
    }
}
