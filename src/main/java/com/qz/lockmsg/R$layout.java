/*
 * Maps each layout name to an Android resource ID that code can pass wherever a layout resource is
 * expected, such as setContentView or LayoutInflater.inflate. Each value packs three parts into
 * one int: 0x7f for the package, 0x0b for the layout type, and a 16-bit entry index in the low
 * half. Every field is a `static final int` set to a constant expression, so javac copies the
 * number into each class that reads it. Changing a value here therefore has no effect on other
 * classes until they are recompiled too.
 */
package com.qz.lockmsg;

/**
 * Holds only static constants and no instance state. The type byte 0x0b is what tells these IDs
 * apart from R$integer (0x0a) and R$menu (0x0c) IDs that may share the same entry index. For
 * example, 0x7f0b0000 and 0x7f0a0000 both have index 0, yet they are different resources.
 */
public final class R$layout {
    /**
     * Entry indices start at 0x0000 and rise by exactly one per field. Fields are listed in name
     * order, so an index equals the number of layout names that sort before it.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_dialog_title_material = 0x7f0b000b;
    public static final int abc_expanded_menu_layout = 0x7f0b000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
    public static final int abc_list_menu_item_icon = 0x7f0b000e;
    public static final int abc_list_menu_item_layout = 0x7f0b000f;
    public static final int abc_list_menu_item_radio = 0x7f0b0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
    public static final int abc_popup_menu_item_layout = 0x7f0b0012;
    public static final int abc_screen_content_include = 0x7f0b0013;
    public static final int abc_screen_simple = 0x7f0b0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
    public static final int abc_screen_toolbar = 0x7f0b0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
    public static final int abc_search_view = 0x7f0b0018;
    public static final int abc_select_dialog_material = 0x7f0b0019;
    /**
     * Index 0x001a = 26 means the 26 fields with the abc_ prefix hold indices 0 through 25. The
     * name activity_ablum is used as it stands.
     */
    public static final int activity_ablum = 0x7f0b001a;
    public static final int activity_about_us = 0x7f0b001b;
    public static final int activity_add_friend = 0x7f0b001c;
    public static final int activity_apply_number = 0x7f0b001d;
    public static final int activity_audio_chat = 0x7f0b001e;
    public static final int activity_auth = 0x7f0b001f;
    public static final int activity_avatar = 0x7f0b0020;
    public static final int activity_bind_email = 0x7f0b0021;
    public static final int activity_bind_phone = 0x7f0b0022;
    public static final int activity_bind_success = 0x7f0b0023;
    public static final int activity_camera = 0x7f0b0024;
    public static final int activity_charge = 0x7f0b0025;
    public static final int activity_chat = 0x7f0b0026;
    public static final int activity_chat_detail = 0x7f0b0027;
    public static final int activity_choose_city = 0x7f0b0028;
    public static final int activity_choose_function = 0x7f0b0029;
    public static final int activity_choose_language = 0x7f0b002a;
    public static final int activity_choose_phone = 0x7f0b002b;
    public static final int activity_city_list_select = 0x7f0b002c;
    public static final int activity_citylist = 0x7f0b002d;
    public static final int activity_clip_image = 0x7f0b002e;
    public static final int activity_country_code = 0x7f0b002f;
    public static final int activity_create_group = 0x7f0b0030;
    public static final int activity_dialog = 0x7f0b0031;
    public static final int activity_discovery = 0x7f0b0032;
    public static final int activity_download_file = 0x7f0b0033;
    public static final int activity_encrypt = 0x7f0b0034;
    public static final int activity_file_manager = 0x7f0b0035;
    public static final int activity_find_count = 0x7f0b0036;
    public static final int activity_find_count_by_email = 0x7f0b0037;
    public static final int activity_friend_data = 0x7f0b0038;
    public static final int activity_full_image = 0x7f0b0039;
    public static final int activity_google_map_view = 0x7f0b003a;
    public static final int activity_group_chat_detail = 0x7f0b003b;
    public static final int activity_group_list = 0x7f0b003c;
    public static final int activity_guide = 0x7f0b003d;
    public static final int activity_help_feedback = 0x7f0b003e;
    public static final int activity_image_preview = 0x7f0b003f;
    public static final int activity_lfile_picker = 0x7f0b0040;
    public static final int activity_localphoto_selector = 0x7f0b0041;
    public static final int activity_location = 0x7f0b0042;
    public static final int activity_login = 0x7f0b0043;
    public static final int activity_main = 0x7f0b0044;
    public static final int activity_mapview = 0x7f0b0045;
    public static final int activity_msg_recall = 0x7f0b0046;
    public static final int activity_new_friend = 0x7f0b0047;
    public static final int activity_notice_msg = 0x7f0b0048;
    public static final int activity_packages = 0x7f0b0049;
    public static final int activity_packages_list = 0x7f0b004a;
    public static final int activity_pc_login = 0x7f0b004b;
    public static final int activity_personal_data = 0x7f0b004c;
    public static final int activity_phone_setting = 0x7f0b004d;
    public static final int activity_photo = 0x7f0b004e;
    public static final int activity_play_video = 0x7f0b004f;
    public static final int activity_private_msg = 0x7f0b0050;
    public static final int activity_pub_detail = 0x7f0b0051;
    public static final int activity_pub_list = 0x7f0b0052;
    public static final int activity_pub_search = 0x7f0b0053;
    public static final int activity_qr_code = 0x7f0b0054;
    public static final int activity_red_packet_detail = 0x7f0b0055;
    public static final int activity_relay_msg = 0x7f0b0056;
    public static final int activity_scan_qr_code = 0x7f0b0057;
    public static final int activity_scence = 0x7f0b0058;
    public static final int activity_search = 0x7f0b0059;
    public static final int activity_search_all = 0x7f0b005a;
    public static final int activity_search_chat_record = 0x7f0b005b;
    public static final int activity_search_contact = 0x7f0b005c;
    public static final int activity_send_red_packet = 0x7f0b005d;
    public static final int activity_send_sms = 0x7f0b005e;
    public static final int activity_setting = 0x7f0b005f;
    public static final int activity_sms = 0x7f0b0060;
    public static final int activity_update_info = 0x7f0b0061;
    public static final int activity_use = 0x7f0b0062;
    public static final int activity_video_chat_view = 0x7f0b0063;
    public static final int activity_voucher = 0x7f0b0064;
    public static final int activity_voucher_center = 0x7f0b0065;
    public static final int activity_voucher_result = 0x7f0b0066;
    public static final int activity_webview = 0x7f0b0067;
    /**
     * Index 0x0068 = 104 ends the activity_ run, which covers 0x1a through 0x67. That is 26
     * through 103, or 78 fields.
     */
    public static final int alert_float_call_layout = 0x7f0b0068;
    public static final int alert_float_video_layout = 0x7f0b0069;
    public static final int amu_info_window = 0x7f0b006a;
    public static final int amu_text_bubble = 0x7f0b006b;
    public static final int amu_webview = 0x7f0b006c;
    /**
     * Names are ordered by character code, and '_' (0x5F) sorts before any lowercase letter. That
     * is why c_buoycircle_window_small at 0x70 comes just before camera at 0x71.
     */
    public static final int c_buoycircle_download_progress = 0x7f0b006d;
    public static final int c_buoycircle_hide_guide_dialog = 0x7f0b006e;
    public static final int c_buoycircle_hide_notice = 0x7f0b006f;
    public static final int c_buoycircle_window_small = 0x7f0b0070;
    /**
     * camera (0x71) comes before camera_view (0x72) because a name that is a prefix of another
     * always sorts first.
     */
    public static final int camera = 0x7f0b0071;
    public static final int camera_view = 0x7f0b0072;
    public static final int country_code_item = 0x7f0b0073;
    public static final int default_item_city = 0x7f0b0074;
    public static final int design_bottom_navigation_item = 0x7f0b0075;
    public static final int design_bottom_sheet_dialog = 0x7f0b0076;
    public static final int design_layout_snackbar = 0x7f0b0077;
    public static final int design_layout_snackbar_include = 0x7f0b0078;
    public static final int design_layout_tab_icon = 0x7f0b0079;
    public static final int design_layout_tab_text = 0x7f0b007a;
    public static final int design_menu_item_action_area = 0x7f0b007b;
    public static final int design_navigation_item = 0x7f0b007c;
    public static final int design_navigation_item_header = 0x7f0b007d;
    public static final int design_navigation_item_separator = 0x7f0b007e;
    public static final int design_navigation_item_subheader = 0x7f0b007f;
    public static final int design_navigation_menu = 0x7f0b0080;
    public static final int design_navigation_menu_item = 0x7f0b0081;
    public static final int design_text_input_password_icon = 0x7f0b0082;
    /**
     * The dialog_ fields take the 18 consecutive indices 0x83 through 0x94, that is 131 through
     * 148.
     */
    public static final int dialog_ad = 0x7f0b0083;
    public static final int dialog_alarm_ui = 0x7f0b0084;
    public static final int dialog_bottom = 0x7f0b0085;
    public static final int dialog_common = 0x7f0b0086;
    public static final int dialog_download = 0x7f0b0087;
    public static final int dialog_guide = 0x7f0b0088;
    public static final int dialog_loading = 0x7f0b0089;
    public static final int dialog_message = 0x7f0b008a;
    public static final int dialog_miss_call = 0x7f0b008b;
    public static final int dialog_phone = 0x7f0b008c;
    /**
     * dialog_pin (0x8d) and dialog_pin_code (0x8e) are separate resources with separate IDs.
     * Passing one in place of the other would pick the other layout, not fail.
     */
    public static final int dialog_pin = 0x7f0b008d;
    public static final int dialog_pin_code = 0x7f0b008e;
    public static final int dialog_quote = 0x7f0b008f;
    public static final int dialog_red_packet = 0x7f0b0090;
    public static final int dialog_select_phone = 0x7f0b0091;
    public static final int dialog_set_security = 0x7f0b0092;
    public static final int dialog_toast = 0x7f0b0093;
    public static final int dialog_update = 0x7f0b0094;
    /**
     * frag_guide_1 through frag_guide_4 (0x95 to 0x98) sort before fragment_address_book (0x99),
     * because "frag_" has '_' where "fragm" has 'm', and '_' sorts first.
     */
    public static final int frag_guide_1 = 0x7f0b0095;
    public static final int frag_guide_2 = 0x7f0b0096;
    public static final int frag_guide_3 = 0x7f0b0097;
    public static final int frag_guide_4 = 0x7f0b0098;
    public static final int fragment_address_book = 0x7f0b0099;
    public static final int fragment_capture = 0x7f0b009a;
    public static final int fragment_chat_emotion = 0x7f0b009b;
    public static final int fragment_chat_function = 0x7f0b009c;
    public static final int fragment_message = 0x7f0b009d;
    public static final int fragment_my = 0x7f0b009e;
    public static final int fragment_phone = 0x7f0b009f;
    public static final int fragment_webview = 0x7f0b00a0;
    public static final int head_mail_list = 0x7f0b00a1;
    public static final int hms_download_progress = 0x7f0b00a2;
    public static final int hms_game_top_async_login = 0x7f0b00a3;
    public static final int hwpush_buttons_layout = 0x7f0b00a4;
    public static final int hwpush_icons_layout = 0x7f0b00a5;
    /**
     * The digits in hwpush_layout2, 4, 7 and 8 are compared as characters, not as numbers. So a
     * name such as hwpush_layout10 would sort before hwpush_layout2.
     */
    public static final int hwpush_layout2 = 0x7f0b00a6;
    public static final int hwpush_layout4 = 0x7f0b00a7;
    public static final int hwpush_layout7 = 0x7f0b00a8;
    public static final int hwpush_layout8 = 0x7f0b00a9;
    public static final int include_menu_layout = 0x7f0b00aa;
    public static final int include_reply_layout = 0x7f0b00ab;
    /**
     * The item_ run covers indices 0xac through 0xe0, which is 172 through 224. That makes 53
     * fields, the largest group after the activity_ and abc_ ones.
     */
    public static final int item_ablum = 0x7f0b00ac;
    public static final int item_address_info = 0x7f0b00ad;
    public static final int item_charge = 0x7f0b00ae;
    public static final int item_chat_accept = 0x7f0b00af;
    public static final int item_chat_center = 0x7f0b00b0;
    public static final int item_chat_return_center = 0x7f0b00b1;
    public static final int item_chat_send = 0x7f0b00b2;
    public static final int item_choose_function = 0x7f0b00b3;
    public static final int item_choose_number = 0x7f0b00b4;
    public static final int item_city = 0x7f0b00b5;
    public static final int item_citylist = 0x7f0b00b6;
    public static final int item_country = 0x7f0b00b7;
    public static final int item_cst_swipe = 0x7f0b00b8;
    public static final int item_discovery = 0x7f0b00b9;
    public static final int item_friend_req = 0x7f0b00ba;
    public static final int item_function = 0x7f0b00bb;
    public static final int item_get_red_packet = 0x7f0b00bc;
    public static final int item_gridview = 0x7f0b00bd;
    public static final int item_group_list = 0x7f0b00be;
    public static final int item_language = 0x7f0b00bf;
    public static final int item_member = 0x7f0b00c0;
    /**
     * item_member (0xc0) and item_member_h (0xc1) are adjacent only because no other name sorts
     * between them. Their IDs carry no link beyond that order.
     */
    public static final int item_member_h = 0x7f0b00c1;
    public static final int item_menu = 0x7f0b00c2;
    public static final int item_money = 0x7f0b00c3;
    public static final int item_msg_func = 0x7f0b00c4;
    public static final int item_my_package_list = 0x7f0b00c5;
    public static final int item_number = 0x7f0b00c6;
    public static final int item_package_list = 0x7f0b00c7;
    public static final int item_paytype = 0x7f0b00c8;
    public static final int item_phone = 0x7f0b00c9;
    public static final int item_phone_address = 0x7f0b00ca;
    public static final int item_photo_selector = 0x7f0b00cb;
    public static final int item_photo_view = 0x7f0b00cc;
    public static final int item_pin_code = 0x7f0b00cd;
    public static final int item_plate = 0x7f0b00ce;
    public static final int item_pub = 0x7f0b00cf;
    public static final int item_pub_center = 0x7f0b00d0;
    public static final int item_pub_foot = 0x7f0b00d1;
    public static final int item_pub_header = 0x7f0b00d2;
    public static final int item_pub_list = 0x7f0b00d3;
    public static final int item_pub_search = 0x7f0b00d4;
    public static final int item_rate = 0x7f0b00d5;
    public static final int item_recent_chat = 0x7f0b00d6;
    public static final int item_record = 0x7f0b00d7;
    public static final int item_search_contacts = 0x7f0b00d8;
    public static final int item_search_group = 0x7f0b00d9;
    public static final int item_search_record = 0x7f0b00da;
    public static final int item_select_language = 0x7f0b00db;
    public static final int item_select_phone = 0x7f0b00dc;
    public static final int item_single_chat = 0x7f0b00dd;
    public static final int item_sms_send = 0x7f0b00de;
    public static final int item_sms_swipe = 0x7f0b00df;
    public static final int item_sort = 0x7f0b00e0;
    /**
     * jpush_ and jz_ entries follow the item_ block directly, since 'j' is the next letter used
     * after 'i'.
     */
    public static final int jpush_popwin_layout = 0x7f0b00e1;
    public static final int jpush_webview_layout = 0x7f0b00e2;
    public static final int jz_dialog_brightness = 0x7f0b00e3;
    public static final int jz_dialog_progress = 0x7f0b00e4;
    public static final int jz_dialog_volume = 0x7f0b00e5;
    public static final int jz_layout_clarity = 0x7f0b00e6;
    public static final int jz_layout_clarity_item = 0x7f0b00e7;
    public static final int jz_layout_std = 0x7f0b00e8;
    /**
     * jz_layout_std_my (0xe9) directly follows jz_layout_std (0xe8), because the shorter name is a
     * prefix of the longer one.
     */
    public static final int jz_layout_std_my = 0x7f0b00e9;
    public static final int layout_microphone = 0x7f0b00ea;
    public static final int layout_progress_recyclerview = 0x7f0b00eb;
    public static final int layout_tips = 0x7f0b00ec;
    public static final int lfile_emptyview = 0x7f0b00ed;
    public static final int lfile_listitem = 0x7f0b00ee;
    public static final int lpt_auto_rool_layout = 0x7f0b00ef;
    public static final int my_camera = 0x7f0b00f0;
    /**
     * The notification_ fields run from 0xf1 to 0xff, fifteen entries in total. The last of them,
     * notification_template_part_time, fills the final index whose high byte of the low half is
     * still 0x00.
     */
    public static final int notification_action = 0x7f0b00f1;
    public static final int notification_action_tombstone = 0x7f0b00f2;
    public static final int notification_media_action = 0x7f0b00f3;
    public static final int notification_media_cancel_action = 0x7f0b00f4;
    public static final int notification_template_big_media = 0x7f0b00f5;
    public static final int notification_template_big_media_custom = 0x7f0b00f6;
    public static final int notification_template_big_media_narrow = 0x7f0b00f7;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b00f8;
    public static final int notification_template_custom_big = 0x7f0b00f9;
    public static final int notification_template_icon_group = 0x7f0b00fa;
    public static final int notification_template_lines_media = 0x7f0b00fb;
    public static final int notification_template_media = 0x7f0b00fc;
    public static final int notification_template_media_custom = 0x7f0b00fd;
    public static final int notification_template_part_chronometer = 0x7f0b00fe;
    public static final int notification_template_part_time = 0x7f0b00ff;
    /**
     * 0x7f0b00ff + 1 = 0x7f0b0100: the entry index carries into its upper byte. Because the index
     * field is 16 bits wide, it holds up to 0xffff + 1 = 65536 entries per type before it would
     * spill into the type byte.
     */
    public static final int pic_preview = 0x7f0b0100;
    public static final int place_autocomplete_fragment = 0x7f0b0101;
    public static final int place_autocomplete_item_powered_by_google = 0x7f0b0102;
    public static final int place_autocomplete_item_prediction = 0x7f0b0103;
    public static final int place_autocomplete_progress = 0x7f0b0104;
    /**
     * The pop_ fields occupy 0x105 through 0x10c. pop_jdcitypicker_item sits between
     * pop_jdcitypicker and pop_msg by the same prefix rule as the names above.
     */
    public static final int pop_citypicker = 0x7f0b0105;
    public static final int pop_confirm = 0x7f0b0106;
    public static final int pop_jdcitypicker = 0x7f0b0107;
    public static final int pop_jdcitypicker_item = 0x7f0b0108;
    public static final int pop_msg = 0x7f0b0109;
    public static final int pop_msg_accept = 0x7f0b010a;
    public static final int pop_msg_list = 0x7f0b010b;
    public static final int pop_msg_list_accept = 0x7f0b010c;
    public static final int push_notification = 0x7f0b010d;
    /**
     * The three select_dialog_ entries (0x10e to 0x110) are ordered by the letter after
     * "select_dialog_": i, then m, then s.
     */
    public static final int select_dialog_item_material = 0x7f0b010e;
    public static final int select_dialog_multichoice_material = 0x7f0b010f;
    public static final int select_dialog_singlechoice_material = 0x7f0b0110;
    public static final int sms_reply_layout = 0x7f0b0111;
    public static final int sortlistview_item = 0x7f0b0112;
    /**
     * srl_classics_footer (0x113) comes before srl_classics_header (0x114) because 'f' sorts
     * before 'h'. The order has nothing to do with screen position.
     */
    public static final int srl_classics_footer = 0x7f0b0113;
    public static final int srl_classics_header = 0x7f0b0114;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0115;
    public static final int tab_content = 0x7f0b0116;
    public static final int tooltip = 0x7f0b0117;
    public static final int upsdk_app_dl_progress_dialog = 0x7f0b0118;
    public static final int upsdk_ota_update_view = 0x7f0b0119;
    /**
     * The view_ group closes the table at indices 0x11a through 0x11e.
     */
    public static final int view_common_list = 0x7f0b011a;
    public static final int view_error = 0x7f0b011b;
    public static final int view_line = 0x7f0b011c;
    public static final int view_progress = 0x7f0b011d;
    /**
     * The final index is 0x011e = 286, so the class holds 287 layout IDs numbered 0 through 286.
     * If the numbering keeps following name order, a new layout inserted by name would shift every
     * later index by one. Any ID value kept from before would then point at a different layout.
     */
    public static final int view_security_code = 0x7f0b011e;
}
