/*
 * Maps each named text resource of the app to a fixed integer ID that the Android resource system
 * uses to look up the text at run time. Code passes a field such as cancel to a lookup call
 * instead of holding the text itself. The class holds only constants, so there is no shared
 * mutable state and no call order to respect. The IDs run consecutively, one per field, from
 * 2131689472 to 2131689840, in the same order as the field names, so the 369 fields fill that
 * range with no gaps.
 */
package com.qz.lockmsg;

/**
 * Declared final with only static members, so it cannot be subclassed and nothing about it varies
 * per instance. Every field must keep the exact value recorded in the app's packaged resource
 * table, because a lookup with a shifted ID returns another entry's text or fails with a not-found
 * error; for example, passing 2131689560 instead of 2131689559 would fetch the text for cash
 * rather than cancel.
 */
public final class R$string {
    /**
     * Each field is a static final int with a literal value, so Java treats it as a compile-time
     * constant. The number is copied into every class that reads it and can be used in switch case
     * labels, so a changed value here reaches those classes only after they are recompiled too.
     * This name comes first because uppercase letters sort before the underscore that starts the
     * next entries.
     */
    public static final int You_withdrew_a_message = 2131689472;
    /**
     * The fourteen underscore-prefixed entries, _audio through _voice, occupy 2131689473 to
     * 2131689486 because the underscore sorts before every lowercase letter; each ID is the
     * previous one plus 1, e.g. _face = 2131689473 + 1 = 2131689474.
     */
    public static final int _audio = 2131689473;
    public static final int _face = 2131689474;
    public static final int _file = 2131689475;
    public static final int _fire = 2131689476;
    public static final int _location = 2131689477;
    public static final int _msg = 2131689478;
    public static final int _personal = 2131689479;
    public static final int _pic = 2131689480;
    public static final int _quote = 2131689481;
    public static final int _red = 2131689482;
    public static final int _share = 2131689483;
    public static final int _video = 2131689484;
    public static final int _video_chat = 2131689485;
    public static final int _voice = 2131689486;
    /**
     * The 29 entries sharing the abc_ prefix form the unbroken range 2131689487 to 2131689515,
     * because a shared prefix keeps names adjacent in the sort; 2131689515 - 2131689487 = 28, plus
     * the first entry, gives the 29 fields.
     */
    public static final int abc_action_bar_home_description = 2131689487;
    public static final int abc_action_bar_up_description = 2131689488;
    public static final int abc_action_menu_overflow_description = 2131689489;
    public static final int abc_action_mode_done = 2131689490;
    public static final int abc_activity_chooser_view_see_all = 2131689491;
    public static final int abc_activitychooserview_choose_application = 2131689492;
    public static final int abc_capital_off = 2131689493;
    public static final int abc_capital_on = 2131689494;
    public static final int abc_font_family_body_1_material = 2131689495;
    public static final int abc_font_family_body_2_material = 2131689496;
    public static final int abc_font_family_button_material = 2131689497;
    public static final int abc_font_family_caption_material = 2131689498;
    public static final int abc_font_family_display_1_material = 2131689499;
    public static final int abc_font_family_display_2_material = 2131689500;
    public static final int abc_font_family_display_3_material = 2131689501;
    public static final int abc_font_family_display_4_material = 2131689502;
    public static final int abc_font_family_headline_material = 2131689503;
    public static final int abc_font_family_menu_material = 2131689504;
    public static final int abc_font_family_subhead_material = 2131689505;
    public static final int abc_font_family_title_material = 2131689506;
    public static final int abc_search_hint = 2131689507;
    public static final int abc_searchview_description_clear = 2131689508;
    public static final int abc_searchview_description_query = 2131689509;
    public static final int abc_searchview_description_search = 2131689510;
    public static final int abc_searchview_description_submit = 2131689511;
    public static final int abc_searchview_description_voice = 2131689512;
    public static final int abc_shareactionprovider_share_with = 2131689513;
    public static final int abc_shareactionprovider_share_with_application = 2131689514;
    public static final int abc_toolbar_collapse_description = 2131689515;
    public static final int about_us = 2131689516;
    public static final int add_friend = 2131689517;
    public static final int add_friend_hint = 2131689518;
    public static final int add_remark = 2131689519;
    /**
     * Entries such as app_id and, further down, google_api_key and project_id hold only the
     * integer ID of a text resource; the configured text itself is read at run time through the
     * resource lookup and is not stored in this class.
     */
    public static final int agora_app_id = 2131689520;
    public static final int album = 2131689521;
    public static final int album_choose = 2131689522;
    public static final int answer = 2131689523;
    public static final int app_id = 2131689524;
    public static final int app_name = 2131689525;
    public static final int appbar_scrolling_view_behavior = 2131689526;
    public static final int application_scenario = 2131689527;
    public static final int attention = 2131689528;
    public static final int audio_chat = 2131689529;
    public static final int auth_after = 2131689530;
    public static final int auth_front = 2131689531;
    public static final int balance = 2131689532;
    public static final int bottom_sheet_behavior = 2131689533;
    public static final int btn_login = 2131689534;
    /**
     * The 23 c_buoycircle_ entries run without gaps from 2131689535 to 2131689557, grouped by
     * their shared prefix in the same way as the abc_ block above.
     */
    public static final int c_buoycircle_abort = 2131689535;
    public static final int c_buoycircle_abort_message = 2131689536;
    public static final int c_buoycircle_appmarket_name = 2131689537;
    public static final int c_buoycircle_auto_hide_notice = 2131689538;
    public static final int c_buoycircle_cancel = 2131689539;
    public static final int c_buoycircle_check_failure = 2131689540;
    public static final int c_buoycircle_checking = 2131689541;
    public static final int c_buoycircle_confirm = 2131689542;
    public static final int c_buoycircle_download_failure = 2131689543;
    public static final int c_buoycircle_download_no_space = 2131689544;
    public static final int c_buoycircle_download_retry = 2131689545;
    public static final int c_buoycircle_downloading_loading = 2131689546;
    public static final int c_buoycircle_floatwindow_click_fail_toast = 2131689547;
    public static final int c_buoycircle_hide_guide_btn_cancel = 2131689548;
    public static final int c_buoycircle_hide_guide_btn_confirm = 2131689549;
    public static final int c_buoycircle_hide_guide_content_nosensor = 2131689550;
    public static final int c_buoycircle_hide_guide_content_sensor = 2131689551;
    public static final int c_buoycircle_hide_guide_noremind = 2131689552;
    public static final int c_buoycircle_hide_guide_title = 2131689553;
    public static final int c_buoycircle_install = 2131689554;
    public static final int c_buoycircle_no = 2131689555;
    public static final int c_buoycircle_retry = 2131689556;
    public static final int c_buoycircle_update_message_new = 2131689557;
    public static final int call_tranfer = 2131689558;
    public static final int cancel = 2131689559;
    public static final int cash = 2131689560;
    public static final int changecam = 2131689561;
    public static final int character_counter_pattern = 2131689562;
    public static final int chat_detail = 2131689563;
    public static final int check_data = 2131689564;
    public static final int choose_country = 2131689565;
    public static final int choose_function = 2131689566;
    public static final int choose_language = 2131689567;
    public static final int choose_pay_type = 2131689568;
    public static final int choose_pic = 2131689569;
    public static final int clear_chat_data = 2131689570;
    public static final int clear_msg = 2131689571;
    public static final int click_to_restart = 2131689572;
    public static final int close_fire = 2131689573;
    /**
     * The 15 common_google_play_services_ entries (2131689574 to 2131689588) come before
     * common_open_on_phone and common_signin_button_text because g sorts before o and s at the
     * first differing character after the shared common_ prefix.
     */
    public static final int common_google_play_services_enable_button = 2131689574;
    public static final int common_google_play_services_enable_text = 2131689575;
    public static final int common_google_play_services_enable_title = 2131689576;
    public static final int common_google_play_services_install_button = 2131689577;
    public static final int common_google_play_services_install_text = 2131689578;
    public static final int common_google_play_services_install_title = 2131689579;
    public static final int common_google_play_services_notification_channel_name = 2131689580;
    public static final int common_google_play_services_notification_ticker = 2131689581;
    public static final int common_google_play_services_unknown_issue = 2131689582;
    public static final int common_google_play_services_unsupported_text = 2131689583;
    public static final int common_google_play_services_update_button = 2131689584;
    public static final int common_google_play_services_update_text = 2131689585;
    public static final int common_google_play_services_update_title = 2131689586;
    public static final int common_google_play_services_updating_text = 2131689587;
    public static final int common_google_play_services_wear_update_text = 2131689588;
    public static final int common_open_on_phone = 2131689589;
    public static final int common_signin_button_text = 2131689590;
    public static final int common_signin_button_text_long = 2131689591;
    public static final int concerned = 2131689592;
    public static final int confirm = 2131689593;
    public static final int confirm_payment = 2131689594;
    public static final int convenient = 2131689595;
    public static final int copy = 2131689596;
    public static final int default_web_client_id = 2131689597;
    public static final int del_friend = 2131689598;
    public static final int del_group = 2131689599;
    public static final int delete = 2131689600;
    public static final int delete_friend = 2131689601;
    /**
     * The spelled-out digits eight, five, four, nine, one, seven, six, three, two and zero are
     * spread through the class by name order, not numeric order, so their IDs cannot be computed
     * from one another: one is 2131689707 and two is 2131689802, 95 apart, while eight at
     * 2131689602 is lower than both.
     */
    public static final int eight = 2131689602;
    public static final int email = 2131689603;
    public static final int encrypt_algorithm = 2131689604;
    public static final int encrypt_type = 2131689605;
    public static final int encryption_scheme = 2131689606;
    public static final int error_tips = 2131689607;
    public static final int et_login_input_txt = 2131689608;
    public static final int fcm_fallback_notification_channel_label = 2131689609;
    public static final int female = 2131689610;
    /**
     * The seven fgh_ entries form the contiguous range 2131689611 to 2131689617; the loading
     * variants follow the mask variants because m sorts before t after the shared fgh_ prefix.
     */
    public static final int fgh_mask_bottom = 2131689611;
    public static final int fgh_mask_top_pull = 2131689612;
    public static final int fgh_mask_top_release = 2131689613;
    public static final int fgh_text_game_over = 2131689614;
    public static final int fgh_text_loading = 2131689615;
    public static final int fgh_text_loading_failed = 2131689616;
    public static final int fgh_text_loading_finish = 2131689617;
    public static final int file_manager = 2131689618;
    public static final int find_chat_content = 2131689619;
    public static final int firebase_database_url = 2131689620;
    public static final int five = 2131689621;
    public static final int forward = 2131689622;
    public static final int four = 2131689623;
    /**
     * Mixed-case names such as gcm_defaultSenderId, nickName and phoneNum keep their case, and the
     * ordering compares character codes, so phoneNum precedes phone_mail_list because uppercase N
     * sorts before the underscore.
     */
    public static final int gcm_defaultSenderId = 2131689624;
    public static final int gender = 2131689625;
    public static final int google_api_key = 2131689626;
    public static final int google_app_id = 2131689627;
    public static final int google_crash_reporting_api_key = 2131689628;
    public static final int google_maps_key = 2131689629;
    public static final int google_storage_bucket = 2131689630;
    public static final int group_chat = 2131689631;
    public static final int guide_1_tips = 2131689632;
    public static final int guide_2_tips = 2131689633;
    public static final int guide_3_tips = 2131689634;
    public static final int guide_4_tips = 2131689635;
    public static final int hands_free = 2131689636;
    public static final int hangup = 2131689637;
    public static final int help_and_feedback = 2131689638;
    /**
     * The 25 hms_ entries run from 2131689639 to 2131689663 with no gaps; they sort after
     * help_and_feedback because m follows e in the second character.
     */
    public static final int hms_abort = 2131689639;
    public static final int hms_abort_message = 2131689640;
    public static final int hms_bindfaildlg_message = 2131689641;
    public static final int hms_bindfaildlg_title = 2131689642;
    public static final int hms_cancel = 2131689643;
    public static final int hms_check_failure = 2131689644;
    public static final int hms_check_no_update = 2131689645;
    public static final int hms_checking = 2131689646;
    public static final int hms_confirm = 2131689647;
    public static final int hms_download_failure = 2131689648;
    public static final int hms_download_no_space = 2131689649;
    public static final int hms_download_retry = 2131689650;
    public static final int hms_downloading = 2131689651;
    public static final int hms_downloading_loading = 2131689652;
    public static final int hms_downloading_new = 2131689653;
    public static final int hms_game_login_notice = 2131689654;
    public static final int hms_gamebox_name = 2131689655;
    public static final int hms_install = 2131689656;
    public static final int hms_install_message = 2131689657;
    public static final int hms_push_channel = 2131689658;
    public static final int hms_retry = 2131689659;
    public static final int hms_update = 2131689660;
    public static final int hms_update_message = 2131689661;
    public static final int hms_update_message_new = 2131689662;
    public static final int hms_update_title = 2131689663;
    public static final int input_code = 2131689664;
    public static final int invite_audio = 2131689665;
    public static final int invite_to = 2131689666;
    public static final int invite_video = 2131689667;
    /**
     * The four jg_channel_name_p_ entries take 2131689668 to 2131689671, with the suffixes
     * default, high, low and min in plain alphabetical order.
     */
    public static final int jg_channel_name_p_default = 2131689668;
    public static final int jg_channel_name_p_high = 2131689669;
    public static final int jg_channel_name_p_low = 2131689670;
    public static final int jg_channel_name_p_min = 2131689671;
    public static final int jing = 2131689672;
    public static final int keypad_tone = 2131689673;
    public static final int last_month = 2131689674;
    /**
     * Within the eleven lfile_ entries (2131689675 to 2131689685) the suffixes start with
     * uppercase letters and the ordering still follows character codes: lfile_Cancel precedes
     * lfile_ChooseTip because a sorts before h at their first differing character.
     */
    public static final int lfile_Cancel = 2131689675;
    public static final int lfile_ChooseTip = 2131689676;
    public static final int lfile_FileSize = 2131689677;
    public static final int lfile_LItem = 2131689678;
    public static final int lfile_NotFoundBooks = 2131689679;
    public static final int lfile_NotFoundPath = 2131689680;
    public static final int lfile_OK = 2131689681;
    public static final int lfile_OutSize = 2131689682;
    public static final int lfile_SelectAll = 2131689683;
    public static final int lfile_Selected = 2131689684;
    public static final int lfile_UpOneLevel = 2131689685;
    public static final int look = 2131689686;
    public static final int mail_list = 2131689687;
    public static final int male = 2131689688;
    public static final int me = 2131689689;
    public static final int message = 2131689690;
    public static final int message_notice = 2131689691;
    public static final int message_receipt = 2131689692;
    public static final int month = 2131689693;
    public static final int more_stable_and_reassuring = 2131689694;
    public static final int more_than_nine = 2131689695;
    public static final int my_qr_code = 2131689696;
    public static final int net_error = 2131689697;
    public static final int new_friend = 2131689698;
    public static final int new_sms = 2131689699;
    public static final int nickName = 2131689700;
    public static final int nine = 2131689701;
    public static final int no_url = 2131689702;
    public static final int none = 2131689703;
    public static final int notice_new_msg = 2131689704;
    public static final int notifyMsg = 2131689705;
    public static final int notifyTitle = 2131689706;
    public static final int one = 2131689707;
    public static final int open_fire = 2131689708;
    public static final int organization = 2131689709;
    public static final int packages_list_tips = 2131689710;
    public static final int password_toggle_content_description = 2131689711;
    public static final int path_password_eye = 2131689712;
    public static final int path_password_eye_mask_strike_through = 2131689713;
    public static final int path_password_eye_mask_visible = 2131689714;
    public static final int path_password_strike_through = 2131689715;
    public static final int personal_data = 2131689716;
    /**
     * phoneNum at 2131689717 sits directly before phone_mail_list at 2131689718, which shows the
     * uppercase-before-underscore rule inside one shared prefix.
     */
    public static final int phoneNum = 2131689717;
    public static final int phone_mail_list = 2131689718;
    public static final int phone_setting = 2131689719;
    public static final int place_autocomplete_clear_button = 2131689720;
    public static final int place_autocomplete_search_hint = 2131689721;
    public static final int please_input_amount = 2131689722;
    public static final int preview = 2131689723;
    public static final int project_id = 2131689724;
    public static final int pub = 2131689725;
    public static final int pub_market = 2131689726;
    public static final int qr_code = 2131689727;
    public static final int qr_code_login = 2131689728;
    public static final int rate_inquiry = 2131689729;
    public static final int recharge_details = 2131689730;
    public static final int red_envelopes = 2131689731;
    public static final int replay = 2131689732;
    public static final int return_msg = 2131689733;
    public static final int safe = 2131689734;
    public static final int save_my_qr_code = 2131689735;
    public static final int scan = 2131689736;
    public static final int scan_add_friend = 2131689737;
    public static final int search = 2131689738;
    public static final int search_menu_title = 2131689739;
    public static final int security_code = 2131689740;
    public static final int select = 2131689741;
    public static final int select_mode = 2131689742;
    public static final int send = 2131689743;
    public static final int setting = 2131689744;
    public static final int seven = 2131689745;
    public static final int shock = 2131689746;
    public static final int six = 2131689747;
    public static final int speech_test = 2131689748;
    /**
     * The 17 srl_ entries fill 2131689749 to 2131689765; the footer entries come before the header
     * entries because f sorts before h, and within each group the suffixes follow alphabetical
     * order.
     */
    public static final int srl_component_falsify = 2131689749;
    public static final int srl_content_empty = 2131689750;
    public static final int srl_footer_failed = 2131689751;
    public static final int srl_footer_finish = 2131689752;
    public static final int srl_footer_loading = 2131689753;
    public static final int srl_footer_nothing = 2131689754;
    public static final int srl_footer_pulling = 2131689755;
    public static final int srl_footer_refreshing = 2131689756;
    public static final int srl_footer_release = 2131689757;
    public static final int srl_header_failed = 2131689758;
    public static final int srl_header_finish = 2131689759;
    public static final int srl_header_loading = 2131689760;
    public static final int srl_header_pulling = 2131689761;
    public static final int srl_header_refreshing = 2131689762;
    public static final int srl_header_release = 2131689763;
    public static final int srl_header_secondary = 2131689764;
    public static final int srl_header_update = 2131689765;
    public static final int star = 2131689766;
    public static final int start = 2131689767;
    public static final int status_bar_notification_info_overflow = 2131689768;
    /**
     * The 24 str-prefixed camel-case entries run from 2131689769 to 2131689792. In this block
     * strToastCheckUpgradeError precedes strToastCheckingUpgrade because uppercase U sorts before
     * lowercase i.
     */
    public static final int strNetworkTipsCancelBtn = 2131689769;
    public static final int strNetworkTipsConfirmBtn = 2131689770;
    public static final int strNetworkTipsMessage = 2131689771;
    public static final int strNetworkTipsTitle = 2131689772;
    public static final int strNotificationClickToContinue = 2131689773;
    public static final int strNotificationClickToInstall = 2131689774;
    public static final int strNotificationClickToRetry = 2131689775;
    public static final int strNotificationClickToView = 2131689776;
    public static final int strNotificationDownloadError = 2131689777;
    public static final int strNotificationDownloadSucc = 2131689778;
    public static final int strNotificationDownloading = 2131689779;
    public static final int strNotificationHaveNewVersion = 2131689780;
    public static final int strToastCheckUpgradeError = 2131689781;
    public static final int strToastCheckingUpgrade = 2131689782;
    public static final int strToastYourAreTheLatestVersion = 2131689783;
    public static final int strUpgradeDialogCancelBtn = 2131689784;
    public static final int strUpgradeDialogContinueBtn = 2131689785;
    public static final int strUpgradeDialogFeatureLabel = 2131689786;
    public static final int strUpgradeDialogFileSizeLabel = 2131689787;
    public static final int strUpgradeDialogInstallBtn = 2131689788;
    public static final int strUpgradeDialogRetryBtn = 2131689789;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131689790;
    public static final int strUpgradeDialogUpgradeBtn = 2131689791;
    public static final int strUpgradeDialogVersionLabel = 2131689792;
    public static final int sweep = 2131689793;
    public static final int switch_accout = 2131689794;
    public static final int switch_voice_line = 2131689795;
    public static final int take_photo = 2131689796;
    public static final int three = 2131689797;
    public static final int tips = 2131689798;
    public static final int tips_not_wifi = 2131689799;
    public static final int tips_not_wifi_cancel = 2131689800;
    public static final int tips_not_wifi_confirm = 2131689801;
    public static final int two = 2131689802;
    public static final int update_nick = 2131689803;
    public static final int update_phone = 2131689804;
    public static final int update_sex = 2131689805;
    public static final int update_success = 2131689806;
    public static final int update_time = 2131689807;
    /**
     * The 23 upsdk_ entries occupy 2131689808 to 2131689830; the upsdk_ota_ and
     * upsdk_third_app_dl_ sub-groups stay together because of their longer shared prefixes.
     */
    public static final int upsdk_app_dl_installing = 2131689808;
    public static final int upsdk_app_download_info_new = 2131689809;
    public static final int upsdk_app_size = 2131689810;
    public static final int upsdk_app_version = 2131689811;
    public static final int upsdk_cancel = 2131689812;
    public static final int upsdk_checking_update_prompt = 2131689813;
    public static final int upsdk_choice_update = 2131689814;
    public static final int upsdk_connect_server_fail_prompt_toast = 2131689815;
    public static final int upsdk_detail = 2131689816;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131689817;
    public static final int upsdk_install = 2131689818;
    public static final int upsdk_no_available_network_prompt_toast = 2131689819;
    public static final int upsdk_ota_app_name = 2131689820;
    public static final int upsdk_ota_cancel = 2131689821;
    public static final int upsdk_ota_force_cancel_new = 2131689822;
    public static final int upsdk_ota_notify_updatebtn = 2131689823;
    public static final int upsdk_ota_title = 2131689824;
    public static final int upsdk_storage_utils = 2131689825;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131689826;
    public static final int upsdk_third_app_dl_install_failed = 2131689827;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131689828;
    public static final int upsdk_update_check_no_new_version = 2131689829;
    public static final int upsdk_updating = 2131689830;
    /**
     * Lowercase names after the upsdk_ block continue the same plus-one sequence, so
     * usage_statistics is 2131689830 + 1 = 2131689831.
     */
    public static final int usage_statistics = 2131689831;
    public static final int video_chat = 2131689832;
    public static final int video_loading_failed = 2131689833;
    public static final int video_voice_notice = 2131689834;
    public static final int voice = 2131689835;
    public static final int voicemail = 2131689836;
    public static final int voucher = 2131689837;
    public static final int voucher_center = 2131689838;
    public static final int wide_coverage = 2131689839;
    /**
     * Last and highest ID: 2131689840 equals 2131689472 + 368, which confirms the 369 consecutive
     * entries. It is well below the int maximum of 2147483647, so every value fits in an int
     * without widening.
     */
    public static final int zero = 2131689840;

    /**
     * The public no-argument constructor is not needed to read any field, since all of them are
     * static; an instance carries no data of its own.
     */
    public R$string() {
    }
}
