/*
 * Holds fixed int ids in two nested holder classes, one for drawables and one for strings, with no
 * methods and no mutable state. Callers read the public static fields directly, and no call has to
 * come first. Most fields are set by constant expressions, which the Java compiler copies as
 * literals into every class that reads them. A few fields in each nested class are left blank and
 * set in a static initializer, so readers fetch those at run time from the holder class. Within
 * each nested class the values rise strictly in declaration order, with gaps between some runs,
 * and no value appears twice anywhere in the file.
 */
package android.support.v7.resources;

/**
 * Final, so it cannot be subclassed, and it declares no fields or methods of its own; it only
 * groups the two nested classes under one name.
 */
public final class ResourceIds {

    /**
     * Drawable ids, ascending from 2131230726 to 2131231103. As a static nested class it is
     * reached as ResourceIds.DrawableIds with no outer instance. Nothing here checks for clashes,
     * so a new entry needs a value that no other field already uses. A duplicate would compile
     * without complaint, and two names would then hold the same id.
     */
    public final static class DrawableIds {
        /**
         * From here through abc_vector_test the values form one unbroken run in which each value
         * is the previous one plus one. For example, abc_vector_test is the 83rd entry, so its
         * value is 2131230726 + 82 = 2131230808.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        /**
         * The run breaks here: the value jumps from 2131230808 to 2131230895, a gap of 87. Smaller
         * gaps follow between later groups, such as 2131230896 to 2131230903, so neighbouring
         * names do not imply neighbouring values.
         */
        public static final int ic_audiotrack_dark = 2131230895;
        public static final int ic_audiotrack_light = 2131230896;
        public static final int ic_dialog_close_dark = 2131230903;
        public static final int ic_dialog_close_light = 2131230904;
        /**
         * Sixteen numbered frames, 00 to 15, where frame n equals 2131230906 + n; frame 07, for
         * example, is 2131230913. Because the run is contiguous, frame n can be found by adding n
         * to the 00 value, but nothing in this class does that arithmetic.
         */
        public static final int ic_group_collapse_00 = 2131230906;
        public static final int ic_group_collapse_01 = 2131230907;
        public static final int ic_group_collapse_02 = 2131230908;
        public static final int ic_group_collapse_03 = 2131230909;
        public static final int ic_group_collapse_04 = 2131230910;
        public static final int ic_group_collapse_05 = 2131230911;
        public static final int ic_group_collapse_06 = 2131230912;
        public static final int ic_group_collapse_07 = 2131230913;
        public static final int ic_group_collapse_08 = 2131230914;
        public static final int ic_group_collapse_09 = 2131230915;
        public static final int ic_group_collapse_10 = 2131230916;
        public static final int ic_group_collapse_11 = 2131230917;
        public static final int ic_group_collapse_12 = 2131230918;
        public static final int ic_group_collapse_13 = 2131230919;
        public static final int ic_group_collapse_14 = 2131230920;
        public static final int ic_group_collapse_15 = 2131230921;
        /**
         * The expand frames start right after the last collapse frame, so frame n is 2131230922 +
         * n and frame 15 is 2131230937.
         */
        public static final int ic_group_expand_00 = 2131230922;
        public static final int ic_group_expand_01 = 2131230923;
        public static final int ic_group_expand_02 = 2131230924;
        public static final int ic_group_expand_03 = 2131230925;
        public static final int ic_group_expand_04 = 2131230926;
        public static final int ic_group_expand_05 = 2131230927;
        public static final int ic_group_expand_06 = 2131230928;
        public static final int ic_group_expand_07 = 2131230929;
        public static final int ic_group_expand_08 = 2131230930;
        public static final int ic_group_expand_09 = 2131230931;
        public static final int ic_group_expand_10 = 2131230932;
        public static final int ic_group_expand_11 = 2131230933;
        public static final int ic_group_expand_12 = 2131230934;
        public static final int ic_group_expand_13 = 2131230935;
        public static final int ic_group_expand_14 = 2131230936;
        public static final int ic_group_expand_15 = 2131230937;
        /**
         * Within each pause and play pair the dark id is exactly one less than its light partner,
         * but the two pairs are not adjacent to each other: pause light is 2131230943 and play
         * dark is 2131230945.
         */
        public static final int ic_media_pause_dark = 2131230942;
        public static final int ic_media_pause_light = 2131230943;
        public static final int ic_media_play_dark = 2131230945;
        public static final int ic_media_play_light = 2131230946;
        /**
         * Dark and light variants interleave, so frame n dark is 2131230953 + 2n and its light
         * partner is one more. Frame 05 gives 2131230963 and 2131230964, and frame 22 light is
         * 2131230953 + 44 + 1 = 2131230998.
         */
        public static final int ic_mr_button_connected_00_dark = 2131230953;
        public static final int ic_mr_button_connected_00_light = 2131230954;
        public static final int ic_mr_button_connected_01_dark = 2131230955;
        public static final int ic_mr_button_connected_01_light = 2131230956;
        public static final int ic_mr_button_connected_02_dark = 2131230957;
        public static final int ic_mr_button_connected_02_light = 2131230958;
        public static final int ic_mr_button_connected_03_dark = 2131230959;
        public static final int ic_mr_button_connected_03_light = 2131230960;
        public static final int ic_mr_button_connected_04_dark = 2131230961;
        public static final int ic_mr_button_connected_04_light = 2131230962;
        public static final int ic_mr_button_connected_05_dark = 2131230963;
        public static final int ic_mr_button_connected_05_light = 2131230964;
        public static final int ic_mr_button_connected_06_dark = 2131230965;
        public static final int ic_mr_button_connected_06_light = 2131230966;
        public static final int ic_mr_button_connected_07_dark = 2131230967;
        public static final int ic_mr_button_connected_07_light = 2131230968;
        public static final int ic_mr_button_connected_08_dark = 2131230969;
        public static final int ic_mr_button_connected_08_light = 2131230970;
        public static final int ic_mr_button_connected_09_dark = 2131230971;
        public static final int ic_mr_button_connected_09_light = 2131230972;
        public static final int ic_mr_button_connected_10_dark = 2131230973;
        public static final int ic_mr_button_connected_10_light = 2131230974;
        public static final int ic_mr_button_connected_11_dark = 2131230975;
        public static final int ic_mr_button_connected_11_light = 2131230976;
        public static final int ic_mr_button_connected_12_dark = 2131230977;
        public static final int ic_mr_button_connected_12_light = 2131230978;
        public static final int ic_mr_button_connected_13_dark = 2131230979;
        public static final int ic_mr_button_connected_13_light = 2131230980;
        public static final int ic_mr_button_connected_14_dark = 2131230981;
        public static final int ic_mr_button_connected_14_light = 2131230982;
        public static final int ic_mr_button_connected_15_dark = 2131230983;
        public static final int ic_mr_button_connected_15_light = 2131230984;
        public static final int ic_mr_button_connected_16_dark = 2131230985;
        public static final int ic_mr_button_connected_16_light = 2131230986;
        public static final int ic_mr_button_connected_17_dark = 2131230987;
        public static final int ic_mr_button_connected_17_light = 2131230988;
        public static final int ic_mr_button_connected_18_dark = 2131230989;
        public static final int ic_mr_button_connected_18_light = 2131230990;
        public static final int ic_mr_button_connected_19_dark = 2131230991;
        public static final int ic_mr_button_connected_19_light = 2131230992;
        public static final int ic_mr_button_connected_20_dark = 2131230993;
        public static final int ic_mr_button_connected_20_light = 2131230994;
        public static final int ic_mr_button_connected_21_dark = 2131230995;
        public static final int ic_mr_button_connected_21_light = 2131230996;
        public static final int ic_mr_button_connected_22_dark = 2131230997;
        public static final int ic_mr_button_connected_22_light = 2131230998;
        /**
         * The connecting frames begin right after connected frame 22 light and use the same
         * interleaving: frame n dark is 2131230999 + 2n. Frame 10 dark is therefore 2131231019,
         * and frame 22 light is 2131231044.
         */
        public static final int ic_mr_button_connecting_00_dark = 2131230999;
        public static final int ic_mr_button_connecting_00_light = 2131231000;
        public static final int ic_mr_button_connecting_01_dark = 2131231001;
        public static final int ic_mr_button_connecting_01_light = 2131231002;
        public static final int ic_mr_button_connecting_02_dark = 2131231003;
        public static final int ic_mr_button_connecting_02_light = 2131231004;
        public static final int ic_mr_button_connecting_03_dark = 2131231005;
        public static final int ic_mr_button_connecting_03_light = 2131231006;
        public static final int ic_mr_button_connecting_04_dark = 2131231007;
        public static final int ic_mr_button_connecting_04_light = 2131231008;
        public static final int ic_mr_button_connecting_05_dark = 2131231009;
        public static final int ic_mr_button_connecting_05_light = 2131231010;
        public static final int ic_mr_button_connecting_06_dark = 2131231011;
        public static final int ic_mr_button_connecting_06_light = 2131231012;
        public static final int ic_mr_button_connecting_07_dark = 2131231013;
        public static final int ic_mr_button_connecting_07_light = 2131231014;
        public static final int ic_mr_button_connecting_08_dark = 2131231015;
        public static final int ic_mr_button_connecting_08_light = 2131231016;
        public static final int ic_mr_button_connecting_09_dark = 2131231017;
        public static final int ic_mr_button_connecting_09_light = 2131231018;
        public static final int ic_mr_button_connecting_10_dark = 2131231019;
        public static final int ic_mr_button_connecting_10_light = 2131231020;
        public static final int ic_mr_button_connecting_11_dark = 2131231021;
        public static final int ic_mr_button_connecting_11_light = 2131231022;
        public static final int ic_mr_button_connecting_12_dark = 2131231023;
        public static final int ic_mr_button_connecting_12_light = 2131231024;
        public static final int ic_mr_button_connecting_13_dark = 2131231025;
        public static final int ic_mr_button_connecting_13_light = 2131231026;
        public static final int ic_mr_button_connecting_14_dark = 2131231027;
        public static final int ic_mr_button_connecting_14_light = 2131231028;
        public static final int ic_mr_button_connecting_15_dark = 2131231029;
        public static final int ic_mr_button_connecting_15_light = 2131231030;
        public static final int ic_mr_button_connecting_16_dark = 2131231031;
        public static final int ic_mr_button_connecting_16_light = 2131231032;
        public static final int ic_mr_button_connecting_17_dark = 2131231033;
        public static final int ic_mr_button_connecting_17_light = 2131231034;
        public static final int ic_mr_button_connecting_18_dark = 2131231035;
        public static final int ic_mr_button_connecting_18_light = 2131231036;
        public static final int ic_mr_button_connecting_19_dark = 2131231037;
        public static final int ic_mr_button_connecting_19_light = 2131231038;
        public static final int ic_mr_button_connecting_20_dark = 2131231039;
        public static final int ic_mr_button_connecting_20_light = 2131231040;
        public static final int ic_mr_button_connecting_21_dark = 2131231041;
        public static final int ic_mr_button_connecting_21_light = 2131231042;
        public static final int ic_mr_button_connecting_22_dark = 2131231043;
        public static final int ic_mr_button_connecting_22_light = 2131231044;
        /**
         * Single-state ids continue with no gap from 2131231045 through mr_button_grey at
         * 2131231049.
         */
        public static final int ic_mr_button_disabled_dark = 2131231045;
        public static final int ic_mr_button_disabled_light = 2131231046;
        public static final int ic_mr_button_disconnected_dark = 2131231047;
        public static final int ic_mr_button_disconnected_light = 2131231048;
        public static final int ic_mr_button_grey = 2131231049;
        /**
         * These fields are ordered by value, not by dark/light pairing: speaker dark, speaker
         * group dark, speaker group light and speaker light take 2131231064 to 2131231067 in that
         * order.
         */
        public static final int ic_vol_type_speaker_dark = 2131231064;
        public static final int ic_vol_type_speaker_group_dark = 2131231065;
        public static final int ic_vol_type_speaker_group_light = 2131231066;
        public static final int ic_vol_type_speaker_light = 2131231067;
        public static final int ic_vol_type_tv_dark = 2131231068;
        public static final int ic_vol_type_tv_light = 2131231069;
        public static final int mr_button_connected_dark = 2131231073;
        public static final int mr_button_connected_light = 2131231074;
        public static final int mr_button_connecting_dark = 2131231075;
        public static final int mr_button_connecting_light = 2131231076;
        public static final int mr_button_dark = 2131231077;
        public static final int mr_button_light = 2131231078;
        public static final int mr_dialog_close_dark = 2131231079;
        public static final int mr_dialog_close_light = 2131231080;
        public static final int mr_dialog_material_background_dark = 2131231081;
        public static final int mr_dialog_material_background_light = 2131231082;
        /**
         * Blank finals: the language requires each to be assigned exactly once before class
         * initialization ends, and the static block below does this; without that assignment the
         * class does not compile. Their values, 2131231083 and 2131231084, fill the slot between
         * 2131231082 and 2131231085, so the ascending order holds across the whole class.
         */
        public static final int mr_group_collapse;
        public static final int mr_group_expand;
        public static final int mr_media_pause_dark = 2131231085;
        public static final int mr_media_pause_light = 2131231086;
        public static final int mr_media_play_dark = 2131231087;
        public static final int mr_media_play_light = 2131231088;
        public static final int mr_vol_type_audiotrack_dark = 2131231089;
        public static final int mr_vol_type_audiotrack_light = 2131231090;
        /**
         * Last run of the class, with no gaps from 2131231092 to 2131231103.
         */
        public static final int notification_action_background = 2131231092;
        public static final int notification_bg = 2131231093;
        public static final int notification_bg_low = 2131231094;
        public static final int notification_bg_low_normal = 2131231095;
        public static final int notification_bg_low_pressed = 2131231096;
        public static final int notification_bg_normal = 2131231097;
        public static final int notification_bg_normal_pressed = 2131231098;
        public static final int notification_icon_background = 2131231099;
        public static final int notification_template_icon_bg = 2131231100;
        public static final int notification_template_icon_low_bg = 2131231101;
        public static final int notification_tile_bg = 2131231102;
        public static final int notify_panel_notification_icon_bg = 2131231103;

        // Assigned here so these ids are not compile-time constants
        static {
            // Runs once, when DrawableIds is first initialized, for example on the first read of
            // either of these two fields. The values are not constant expressions, so other
            // classes read them from this class at run time instead of embedding the literal.
            // Changing them here therefore reaches readers without recompiling those readers. The
            // cost is that they cannot serve as switch case labels or as annotation element
            // values.
            mr_group_collapse = 2131231083;
            mr_group_expand = 2131231084;
        }
    }


    /**
     * String ids, ascending from 2131689472 to 2131689626. As in DrawableIds, most fields are
     * inlined constants, and a few are blank finals set in a static block.
     */
    public final static class StringIds {
        /**
         * Consecutive run: abc_action_bar_home_description is 2131689472, and
         * abc_toolbar_collapse_description, the 31st entry, is 2131689472 + 30 = 2131689502.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_home_description_format = 2131689473;
        public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
        public static final int abc_action_bar_up_description = 2131689475;
        public static final int abc_action_menu_overflow_description = 2131689476;
        public static final int abc_action_mode_done = 2131689477;
        public static final int abc_activity_chooser_view_see_all = 2131689478;
        public static final int abc_activitychooserview_choose_application = 2131689479;
        public static final int abc_capital_off = 2131689480;
        public static final int abc_capital_on = 2131689481;
        public static final int abc_font_family_body_1_material = 2131689482;
        public static final int abc_font_family_body_2_material = 2131689483;
        public static final int abc_font_family_button_material = 2131689484;
        public static final int abc_font_family_caption_material = 2131689485;
        public static final int abc_font_family_display_1_material = 2131689486;
        public static final int abc_font_family_display_2_material = 2131689487;
        public static final int abc_font_family_display_3_material = 2131689488;
        public static final int abc_font_family_display_4_material = 2131689489;
        public static final int abc_font_family_headline_material = 2131689490;
        public static final int abc_font_family_menu_material = 2131689491;
        public static final int abc_font_family_subhead_material = 2131689492;
        public static final int abc_font_family_title_material = 2131689493;
        public static final int abc_search_hint = 2131689494;
        public static final int abc_searchview_description_clear = 2131689495;
        public static final int abc_searchview_description_query = 2131689496;
        public static final int abc_searchview_description_search = 2131689497;
        public static final int abc_searchview_description_submit = 2131689498;
        public static final int abc_searchview_description_voice = 2131689499;
        public static final int abc_shareactionprovider_share_with = 2131689500;
        public static final int abc_shareactionprovider_share_with_application = 2131689501;
        public static final int abc_toolbar_collapse_description = 2131689502;
        /**
         * The next run starts at 2131689574, a gap of 72 after 2131689502. From here to
         * mr_controller_volume_slider at 2131689591, each value is one more than the last once the
         * two block-assigned fields are counted in their places.
         */
        public static final int mr_button_content_description = 2131689574;
        public static final int mr_cast_button_connected = 2131689575;
        public static final int mr_cast_button_connecting = 2131689576;
        public static final int mr_cast_button_disconnected = 2131689577;
        public static final int mr_chooser_searching = 2131689578;
        public static final int mr_chooser_title = 2131689579;
        public static final int mr_controller_album_art = 2131689580;
        public static final int mr_controller_casting_screen = 2131689581;
        public static final int mr_controller_close_description = 2131689582;
        /**
         * A blank final, set to 2131689583 in the static block; that is the value between
         * close_description and disconnect.
         */
        public static final int mr_controller_collapse_group;
        public static final int mr_controller_disconnect = 2131689584;
        /**
         * Also set in the static block, to 2131689585, between disconnect and no_info_available.
         */
        public static final int mr_controller_expand_group;
        public static final int mr_controller_no_info_available = 2131689586;
        public static final int mr_controller_no_media_selected = 2131689587;
        public static final int mr_controller_pause = 2131689588;
        public static final int mr_controller_play = 2131689589;
        public static final int mr_controller_stop = 2131689590;
        public static final int mr_controller_volume_slider = 2131689591;
        /**
         * Both of these blank finals are set in the static block, to 2131689592 and 2131689593,
         * which come right after volume_slider.
         */
        public static final int mr_system_route_name;
        public static final int mr_user_route_category_name;
        /**
         * The two final entries are not adjacent: 2131689624 and then 2131689626.
         */
        public static final int search_menu_title = 2131689624;
        public static final int status_bar_notification_info_overflow = 2131689626;

        // Assigned here so these ids are not compile-time constants
        static {
            // All four assignments happen together on the first initialization of StringIds.
            // Reading one of the constant fields above does not by itself trigger that
            // initialization, because the compiler has already replaced such reads with the
            // literal value. Only a read of one of these four fields, or another use that
            // initializes the class, runs this block.
            mr_controller_collapse_group = 2131689583;
            mr_controller_expand_group = 2131689585;
            mr_system_route_name = 2131689592;
            mr_user_route_category_name = 2131689593;
        }
    }
}
