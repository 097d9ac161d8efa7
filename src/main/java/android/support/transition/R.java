package android.support.transition;

public final class R {
    public static final class attr {
        public static final int font = 2130968740;
        public static final int fontProviderAuthority = 2130968743;
        public static final int fontProviderCerts = 2130968744;
        public static final int fontProviderFetchStrategy = 2130968745;
        public static final int fontProviderFetchTimeout = 2130968746;
        public static final int fontProviderPackage = 2130968747;
        public static final int fontProviderQuery = 2130968748;
        public static final int fontStyle = 2130968749;
        public static final int fontWeight = 2130968750;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131099721;
        public static final int notification_icon_bg_color = 2131099722;
        public static final int ripple_material_light = 2131099736;
        public static final int secondary_text_default_material_light = 2131099738;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165329;
        public static final int notification_action_text_size = 2131165330;
        public static final int notification_big_circle_margin = 2131165331;
        public static final int notification_content_margin_start = 2131165332;
        public static final int notification_large_icon_height = 2131165333;
        public static final int notification_large_icon_width = 2131165334;
        public static final int notification_main_column_padding_top = 2131165335;
        public static final int notification_media_narrow_margin = 2131165336;
        public static final int notification_right_icon_size = 2131165337;
        public static final int notification_right_side_padding_top = 2131165338;
        public static final int notification_small_icon_background_padding = 2131165339;
        public static final int notification_small_icon_size_as_large = 2131165340;
        public static final int notification_subtext_size = 2131165341;
        public static final int notification_top_pad = 2131165342;
        public static final int notification_top_pad_large_text = 2131165343;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131230834;
        public static final int notification_bg = 2131230835;
        public static final int notification_bg_low = 2131230836;
        public static final int notification_bg_low_normal = 2131230837;
        public static final int notification_bg_low_pressed = 2131230838;
        public static final int notification_bg_normal = 2131230839;
        public static final int notification_bg_normal_pressed = 2131230840;
        public static final int notification_icon_background = 2131230841;
        public static final int notification_template_icon_bg = 2131230842;
        public static final int notification_template_icon_low_bg = 2131230843;
        public static final int notification_tile_bg = 2131230844;
        public static final int notify_panel_notification_icon_bg = 2131230845;
    }
    public static final class id {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296287;
        public static final int blocking = 2131296293;
        public static final int chronometer = 2131296313;
        public static final int forever = 2131296347;
        public static final int ghost_view = 2131296348;
        public static final int icon = 2131296351;
        public static final int icon_group = 2131296353;
        public static final int info = 2131296358;
        public static final int italic = 2131296359;
        public static final int line1 = 2131296363;
        public static final int line3 = 2131296364;
        public static final int normal = 2131296380;
        public static final int notification_background = 2131296381;
        public static final int notification_main_column = 2131296382;
        public static final int notification_main_column_container = 2131296383;
        public static final int parent_matrix = 2131296388;
        public static final int right_icon = 2131296395;
        public static final int right_side = 2131296396;
        public static final int save_image_matrix = 2131296397;
        public static final int save_non_transition_alpha = 2131296398;
        public static final int save_scale_type = 2131296399;
        public static final int tag_transition_group = 2131296442;
        public static final int text = 2131296443;
        public static final int text2 = 2131296444;
        public static final int time = 2131296450;
        public static final int title = 2131296451;
        public static final int transition_current_scene = 2131296457;
        public static final int transition_layout_save = 2131296458;
        public static final int transition_position = 2131296459;
        public static final int transition_scene_layoutid_cache = 2131296460;
        public static final int transition_transform = 2131296461;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }
    public static final class layout {
        public static final int notification_action = 2131427384;
        public static final int notification_action_tombstone = 2131427385;
        public static final int notification_template_custom_big = 2131427392;
        public static final int notification_template_icon_group = 2131427393;
        public static final int notification_template_part_chronometer = 2131427397;
        public static final int notification_template_part_time = 2131427398;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558502;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624228;
        public static final int TextAppearance_Compat_Notification_Info = 2131624229;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624231;
        public static final int TextAppearance_Compat_Notification_Time = 2131624234;
        public static final int TextAppearance_Compat_Notification_Title = 2131624236;
        public static final int Widget_Compat_NotificationActionContainer = 2131624355;
        public static final int Widget_Compat_NotificationActionText = 2131624356;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968740, 2130968749, 2130968750 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
