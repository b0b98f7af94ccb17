package com.garvario.sr;

public final class R {
    public static final class attr {
        public static final int indicator = 2130772040;
        public static final int indicator_color = 2130772041;
        public static final int fontProviderAuthority = 2130772296;
        public static final int fontProviderPackage = 2130772297;
        public static final int fontProviderQuery = 2130772298;
        public static final int fontProviderCerts = 2130772299;
        public static final int fontProviderFetchStrategy = 2130772300;
        public static final int fontProviderFetchTimeout = 2130772301;
        public static final int fontStyle = 2130772302;
        public static final int font = 2130772303;
        public static final int fontWeight = 2130772304;
        public static final int layoutManager = 2130772340;
        public static final int spanCount = 2130772341;
        public static final int reverseLayout = 2130772342;
        public static final int stackFromEnd = 2130772343;
        public static final int fastScrollEnabled = 2130772344;
        public static final int fastScrollVerticalThumbDrawable = 2130772345;
        public static final int fastScrollVerticalTrackDrawable = 2130772346;
        public static final int fastScrollHorizontalThumbDrawable = 2130772347;
        public static final int fastScrollHorizontalTrackDrawable = 2130772348;
    }
    public static final class styleable {
        public static final int[] AVLoadingIndicatorView = {
                2130772040, 2130772041 };
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] FontFamily = {
                2130772296, 2130772297, 2130772298, 2130772299,
                2130772300, 2130772301 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 2130772302,
                2130772303, 2130772304 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] RecyclerView = {
                16842948, 16842993, 2130772340, 2130772341,
                2130772342, 2130772343, 2130772344, 2130772345,
                2130772346, 2130772347, 2130772348 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
    }
    public static final class layout {
        public static final int notification_action = 2130968818;
        public static final int notification_action_tombstone = 2130968819;
        public static final int notification_media_action = 2130968820;
        public static final int notification_media_cancel_action = 2130968821;
        public static final int notification_template_big_media = 2130968822;
        public static final int notification_template_big_media_custom = 2130968823;
        public static final int notification_template_big_media_narrow = 2130968824;
        public static final int notification_template_big_media_narrow_custom = 2130968825;
        public static final int notification_template_custom_big = 2130968826;
        public static final int notification_template_icon_group = 2130968827;
        public static final int notification_template_lines_media = 2130968828;
        public static final int notification_template_media = 2130968829;
        public static final int notification_template_media_custom = 2130968830;
        public static final int notification_template_part_chronometer = 2130968831;
        public static final int notification_template_part_time = 2130968832;
    }
    public static final class drawable {
        public static final int notification_action_background = 2130837908;
        public static final int notification_bg = 2130837909;
        public static final int notification_bg_low = 2130837910;
        public static final int notification_bg_low_normal = 2130837911;
        public static final int notification_bg_low_pressed = 2130837912;
        public static final int notification_bg_normal = 2130837913;
        public static final int notification_bg_normal_pressed = 2130837914;
        public static final int notification_icon_background = 2130837915;
        public static final int notification_tile_bg = 2130837916;
        public static final int notify_panel_notification_icon_bg = 2130837917;
        public static final int notification_template_icon_bg = 2130838019;
        public static final int notification_template_icon_low_bg = 2130838020;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }
    public static final class color {
        public static final int color_1 = 2131623998;
        public static final int color_2 = 2131623999;
        public static final int color_3 = 2131624001;
        public static final int color_4 = 2131624005;
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_material_background_media_default_color = 2131624139;
        public static final int notification_icon_bg_color = 2131624138;
        public static final int primary_text_default_material_dark = 2131624149;
        public static final int ripple_material_light = 2131624162;
        public static final int secondary_text_default_material_dark = 2131624163;
        public static final int secondary_text_default_material_light = 2131624164;
    }
    public static final class dimen {
        public static final int notification_large_icon_width = 2131361963;
        public static final int notification_subtext_size = 2131361967;
        public static final int notification_right_icon_size = 2131361964;
        public static final int notification_top_pad = 2131361968;
        public static final int notification_small_icon_size_as_large = 2131361966;
        public static final int notification_action_icon_size = 2131361959;
        public static final int notification_action_text_size = 2131361960;
        public static final int notification_big_circle_margin = 2131361961;
        public static final int notification_small_icon_background_padding = 2131361965;
        public static final int notification_top_pad_large_text = 2131361969;
        public static final int notification_large_icon_height = 2131361962;
        public static final int compat_button_inset_horizontal_material = 2131361883;
        public static final int compat_button_inset_vertical_material = 2131361884;
        public static final int compat_button_padding_horizontal_material = 2131361885;
        public static final int compat_button_padding_vertical_material = 2131361886;
        public static final int compat_control_corner_material = 2131361887;
        public static final int notification_media_narrow_margin = 2131361820;
        public static final int notification_right_side_padding_top = 2131361816;
        public static final int notification_main_column_padding_top = 2131361819;
        public static final int notification_content_margin_start = 2131361818;
        public static final int fastscroll_default_thickness = 2131361923;
        public static final int fastscroll_minimum_range = 2131361925;
        public static final int fastscroll_margin = 2131361924;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361933;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361935;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361934;
    }
    public static final class id {
        public static final int onAttachStateChangeListener = 2131689489;
        public static final int blocking = 2131689612;
        public static final int dataBinding = 2131689477;
        public static final int forever = 2131689613;
        public static final int onDateChanged = 2131689490;
        public static final int item_touch_helper_previous_elevation = 2131689485;
        public static final int icon = 2131689636;
        public static final int async = 2131689611;
        public static final int normal = 2131689558;
        public static final int tag_transition_group = 2131689506;
        public static final int title = 2131689512;
        public static final int textWatcher = 2131689509;
        public static final int text2 = 2131689508;
        public static final int text = 2131689507;
        public static final int line1 = 2131689487;
        public static final int line3 = 2131689488;
        public static final int italic = 2131689614;
        public static final int time = 2131690123;
        public static final int cancel_action = 2131690323;
        public static final int end_padder = 2131690336;
        public static final int info = 2131690331;
        public static final int media_actions = 2131690325;
        public static final int notification_main_column = 2131690328;
        public static final int notification_background = 2131690332;
        public static final int notification_main_column_container = 2131690327;
        public static final int action0 = 2131690322;
        public static final int actions = 2131690334;
        public static final int action_text = 2131690321;
        public static final int right_icon = 2131690333;
        public static final int right_side = 2131690329;
        public static final int action_container = 2131690319;
        public static final int chronometer = 2131690330;
        public static final int action_divider = 2131690326;
        public static final int icon_group = 2131690335;
        public static final int status_bar_latest_event_content = 2131690324;
        public static final int action_image = 2131690320;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131296274;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427643;
        public static final int TextAppearance_Compat_Notification_Media = 2131427466;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427644;
        public static final int TextAppearance_Compat_Notification = 2131427463;
        public static final int Widget_Compat_NotificationActionText = 2131427472;
        public static final int TextAppearance_Compat_Notification_Title = 2131427469;
        public static final int TextAppearance_Compat_Notification_Time = 2131427467;
        public static final int TextAppearance_Compat_Notification_Info = 2131427464;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427470;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427465;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427468;
        public static final int Widget_Compat_NotificationActionContainer = 2131427471;
    }
}
