package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130903082;
        public static final int font = 2130903258;
        public static final int fontProviderAuthority = 2130903261;
        public static final int fontProviderCerts = 2130903262;
        public static final int fontProviderFetchStrategy = 2130903263;
        public static final int fontProviderFetchTimeout = 2130903264;
        public static final int fontProviderPackage = 2130903265;
        public static final int fontProviderQuery = 2130903266;
        public static final int fontStyle = 2130903267;
        public static final int fontVariationSettings = 2130903268;
        public static final int fontWeight = 2130903269;
        public static final int ttcIndex = 2130903564;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034223;
        public static final int notification_icon_bg_color = 2131034224;
        public static final int ripple_material_light = 2131034235;
        public static final int secondary_text_default_material_light = 2131034237;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100388;
        public static final int compat_button_inset_vertical_material = 2131100389;
        public static final int compat_button_padding_horizontal_material = 2131100390;
        public static final int compat_button_padding_vertical_material = 2131100391;
        public static final int compat_control_corner_material = 2131100392;
        public static final int compat_notification_large_icon_max_height = 2131100393;
        public static final int compat_notification_large_icon_max_width = 2131100394;
        public static final int notification_action_icon_size = 2131100502;
        public static final int notification_action_text_size = 2131100503;
        public static final int notification_big_circle_margin = 2131100504;
        public static final int notification_content_margin_start = 2131100505;
        public static final int notification_large_icon_height = 2131100506;
        public static final int notification_large_icon_width = 2131100507;
        public static final int notification_main_column_padding_top = 2131100508;
        public static final int notification_media_narrow_margin = 2131100509;
        public static final int notification_right_icon_size = 2131100510;
        public static final int notification_right_side_padding_top = 2131100511;
        public static final int notification_small_icon_background_padding = 2131100512;
        public static final int notification_small_icon_size_as_large = 2131100513;
        public static final int notification_subtext_size = 2131100514;
        public static final int notification_top_pad = 2131100515;
        public static final int notification_top_pad_large_text = 2131100516;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165318;
        public static final int notification_bg = 2131165319;
        public static final int notification_bg_low = 2131165320;
        public static final int notification_bg_low_normal = 2131165321;
        public static final int notification_bg_low_pressed = 2131165322;
        public static final int notification_bg_normal = 2131165323;
        public static final int notification_bg_normal_pressed = 2131165324;
        public static final int notification_icon_background = 2131165325;
        public static final int notification_template_icon_bg = 2131165326;
        public static final int notification_template_icon_low_bg = 2131165327;
        public static final int notification_tile_bg = 2131165328;
        public static final int notify_panel_notification_icon_bg = 2131165329;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230737;
        public static final int action_divider = 2131230739;
        public static final int action_image = 2131230740;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230763;
        public static final int blocking = 2131230768;
        public static final int chronometer = 2131230784;
        public static final int forever = 2131230819;
        public static final int icon = 2131230833;
        public static final int icon_group = 2131230834;
        public static final int info = 2131230848;
        public static final int italic = 2131230850;
        public static final int line1 = 2131230855;
        public static final int line3 = 2131230856;
        public static final int normal = 2131230877;
        public static final int notification_background = 2131230878;
        public static final int notification_main_column = 2131230879;
        public static final int notification_main_column_container = 2131230880;
        public static final int right_icon = 2131230895;
        public static final int right_side = 2131230896;
        public static final int tag_transition_group = 2131230942;
        public static final int tag_unhandled_key_event_manager = 2131230943;
        public static final int tag_unhandled_key_listeners = 2131230944;
        public static final int text = 2131230945;
        public static final int text2 = 2131230946;
        public static final int time = 2131230954;
        public static final int title = 2131230955;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427385;
        public static final int notification_action_tombstone = 2131427386;
        public static final int notification_template_custom_big = 2131427393;
        public static final int notification_template_icon_group = 2131427394;
        public static final int notification_template_part_chronometer = 2131427398;
        public static final int notification_template_part_time = 2131427399;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624014;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689750;
        public static final int TextAppearance_Compat_Notification_Info = 2131689751;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689753;
        public static final int TextAppearance_Compat_Notification_Time = 2131689756;
        public static final int TextAppearance_Compat_Notification_Title = 2131689758;
        public static final int Widget_Compat_NotificationActionContainer = 2131689928;
        public static final int Widget_Compat_NotificationActionText = 2131689929;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130903082};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903258, 2130903267, 2130903268, 2130903269, 2130903564};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
