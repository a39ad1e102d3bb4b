package com.calmeren.childfun;

/**
 * Holds one int ID per drawable resource of the app. It is only a namespace: every member is
 * static, so it is never instantiated. The fields are compile-time constants, so javac copies each
 * value into any class that reads it. Editing a value here changes only code compiled afterwards,
 * and any number must match the packaged resource table, or lookups return a different drawable or
 * fail.
 */
public final class R$drawable
{

	/**
	 * IDs use the platform layout 0xPPTTEEEE: package byte, type byte, then entry index. For
	 * example, 2130837504 is 0x7f020000, which means package 0x7f, type 0x02 and entry 0. Every
	 * constant below is this base plus its entry index, so values must stay unique and contiguous
	 * within this type. The package byte 0x7f leaves the sign bit clear, so all IDs are positive.
	 * Zero is never one of them, because the platform uses 0 to mean "no resource".
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
	public static final int abc_btn_borderless_material = 2130837505;
	public static final int abc_btn_check_material = 2130837506;
	public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
	public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
	public static final int abc_btn_default_mtrl_shape = 2130837509;
	public static final int abc_btn_radio_material = 2130837510;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
	public static final int abc_cab_background_internal_bg = 2130837517;
	public static final int abc_cab_background_top_material = 2130837518;
	public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
	public static final int abc_dialog_material_background_dark = 2130837520;
	public static final int abc_dialog_material_background_light = 2130837521;
	public static final int abc_edit_text_material = 2130837522;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
	public static final int abc_ic_clear_mtrl_alpha = 2130837524;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
	public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
	public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
	public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
	public static final int abc_item_background_holo_dark = 2130837535;
	public static final int abc_item_background_holo_light = 2130837536;
	public static final int abc_list_divider_mtrl_alpha = 2130837537;
	public static final int abc_list_focused_holo = 2130837538;
	public static final int abc_list_longpressed_holo = 2130837539;
	public static final int abc_list_pressed_holo_dark = 2130837540;
	public static final int abc_list_pressed_holo_light = 2130837541;
	public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
	public static final int abc_list_selector_background_transition_holo_light = 2130837543;
	public static final int abc_list_selector_disabled_holo_dark = 2130837544;
	public static final int abc_list_selector_disabled_holo_light = 2130837545;
	public static final int abc_list_selector_holo_dark = 2130837546;
	public static final int abc_list_selector_holo_light = 2130837547;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
	public static final int abc_popup_background_mtrl_mult = 2130837549;
	public static final int abc_ratingbar_full_material = 2130837550;
	public static final int abc_spinner_mtrl_am_alpha = 2130837551;
	public static final int abc_spinner_textfield_background_material = 2130837552;
	public static final int abc_switch_thumb_material = 2130837553;
	public static final int abc_switch_track_mtrl_alpha = 2130837554;
	public static final int abc_tab_indicator_material = 2130837555;
	public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
	public static final int abc_text_cursor_mtrl_alpha = 2130837557;
	public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
	public static final int abc_textfield_default_mtrl_alpha = 2130837559;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
	public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
	public static final int abc_textfield_search_material = 2130837562;
	/**
	 * Entries run in name order, and the index rises by one per name. Adding or removing a
	 * drawable anywhere above an entry shifts the ID of every later entry. So code must refer to
	 * these names, never to stored numeric values.
	 */
	public static final int backgroup_radio = 2130837563;
	public static final int backgroup_wh_q = 2130837564;
	public static final int backgroup_wh_x = 2130837565;
	public static final int backgroup_wh_y = 2130837566;
	public static final int backgroup_wh_yun = 2130837567;
	public static final int bg_like_circle_background = 2130837568;
	public static final int btn_context_menu = 2130837569;
	public static final int btn_default_light = 2130837570;
	public static final int btn_fab_default = 2130837571;
	public static final int btn_feed_action = 2130837572;
	public static final int btn_following = 2130837573;
	public static final int btn_login_login = 2130837574;
	public static final int btn_login_regedit = 2130837575;
	public static final int btn_regedit_regedit = 2130837576;
	public static final int btn_tab_bg = 2130837577;
	public static final int common_back = 2130837578;
	public static final int common_btn_bg = 2130837579;
	public static final int common_header_back_normal = 2130837580;
	public static final int common_header_back_pressed = 2130837581;
	public static final int common_header_share = 2130837582;
	public static final int common_header_share_normal = 2130837583;
	public static final int common_header_share_pressed = 2130837584;
	/**
	 * Names are sorted as plain text, not by numeric suffix. That is why d10 comes before d2, and
	 * d29 before d3. A new name in this run lands by character order, and every ID after it moves.
	 */
	public static final int d0 = 2130837585;
	public static final int d1 = 2130837586;
	public static final int d10 = 2130837587;
	public static final int d13 = 2130837588;
	public static final int d14 = 2130837589;
	public static final int d15 = 2130837590;
	public static final int d16 = 2130837591;
	public static final int d17 = 2130837592;
	public static final int d18 = 2130837593;
	public static final int d19 = 2130837594;
	public static final int d2 = 2130837595;
	public static final int d20 = 2130837596;
	public static final int d29 = 2130837597;
	public static final int d3 = 2130837598;
	public static final int d4 = 2130837599;
	public static final int d5 = 2130837600;
	public static final int d6 = 2130837601;
	public static final int d7 = 2130837602;
	public static final int d8 = 2130837603;
	public static final int d9 = 2130837604;
	public static final int day1 = 2130837605;
	public static final int err_info_img = 2130837606;
	public static final int fab_background = 2130837607;
	public static final int gradient_box = 2130837608;
	public static final int guid_bg = 2130837609;
	public static final int guide_dot_focus = 2130837610;
	public static final int guide_dot_normal = 2130837611;
	public static final int guide_dot_style = 2130837612;
	public static final int ic_access_time_black_24dp = 2130837613;
	public static final int ic_account_circle_white_24dp = 2130837614;
	public static final int ic_close_white_24dp = 2130837615;
	public static final int ic_collect = 2130837616;
	public static final int ic_collect_normal = 2130837617;
	public static final int ic_collect_pressed = 2130837618;
	public static final int ic_com_logo = 2130837619;
	public static final int ic_coming = 2130837620;
	public static final int ic_comment_outline_grey = 2130837621;
	public static final int ic_create_white_24dp = 2130837622;
	public static final int ic_detail_diwei = 2130837623;
	public static final int ic_detail_fari = 2130837624;
	public static final int ic_detail_line = 2130837625;
	public static final int ic_detail_phone = 2130837626;
	public static final int ic_detail_share = 2130837627;
	public static final int ic_detail_time = 2130837628;
	public static final int ic_done_white_48dp = 2130837629;
	public static final int ic_empty = 2130837630;
	public static final int ic_error = 2130837631;
	public static final int ic_get_app_white_24dp = 2130837632;
	public static final int ic_global_menu_direct = 2130837633;
	public static final int ic_global_menu_nearby = 2130837634;
	public static final int ic_global_menu_search = 2130837635;
	public static final int ic_grid_on_white = 2130837636;
	public static final int ic_guid_btn = 2130837637;
	public static final int ic_guid_letong = 2130837638;
	public static final int ic_guid_wangzhan = 2130837639;
	public static final int ic_heart_outline_grey = 2130837640;
	public static final int ic_heart_outline_white = 2130837641;
	public static final int ic_heart_red = 2130837642;
	public static final int ic_heart_small_blue = 2130837643;
	public static final int ic_instagram_white = 2130837644;
	public static final int ic_label_white = 2130837645;
	public static final int ic_launcher = 2130837646;
	public static final int ic_line = 2130837647;
	public static final int ic_list_white = 2130837648;
	public static final int ic_loading = 2130837649;
	public static final int ic_login_bt_normal = 2130837650;
	public static final int ic_login_bt_pressed = 2130837651;
	public static final int ic_login_heard = 2130837652;
	public static final int ic_login_name_bg = 2130837653;
	public static final int ic_login_pwd_bg = 2130837654;
	public static final int ic_login_reg_normal = 2130837655;
	public static final int ic_login_reg_pressed = 2130837656;
	public static final int ic_menu = 2130837657;
	public static final int ic_menu_delete = 2130837658;
	public static final int ic_more_grey = 2130837659;
	public static final int ic_mychild = 2130837660;
	public static final int ic_phone_black_24dp = 2130837661;
	public static final int ic_place_black_24dp = 2130837662;
	public static final int ic_place_white = 2130837663;
	public static final int ic_pulltorefresh_arrow = 2130837664;
	public static final int ic_pulltorefresh_arrow_up = 2130837665;
	public static final int ic_pwd_heard = 2130837666;
	public static final int ic_regedit_bt_normal = 2130837667;
	public static final int ic_regedit_bt_pressed = 2130837668;
	public static final int ic_search = 2130837669;
	public static final int ic_search_bg = 2130837670;
	public static final int ic_search_white_24dp = 2130837671;
	public static final int ic_share = 2130837672;
	public static final int ic_share_normal = 2130837673;
	public static final int ic_share_pressed = 2130837674;
	public static final int ic_share_white_24dp = 2130837675;
	public static final int ic_shopping_cart_white_24dp = 2130837676;
	public static final int ic_stars_white_24dp = 2130837677;
	public static final int ic_stub = 2130837678;
	public static final int ic_sun = 2130837679;
	public static final int ic_title_bg = 2130837680;
	public static final int ic_tuangou = 2130837681;
	public static final int ic_username_heard = 2130837682;
	public static final int icon_alarm = 2130837683;
	public static final int icon_detail_adress = 2130837684;
	public static final int icon_detail_tel = 2130837685;
	public static final int icon_geo = 2130837686;
	public static final int img_circle_placeholder = 2130837687;
	public static final int img_fake_1 = 2130837688;
	public static final int img_fake_2 = 2130837689;
	public static final int img_feed_bottom_1 = 2130837690;
	public static final int img_feed_bottom_2 = 2130837691;
	public static final int img_feed_center_1 = 2130837692;
	public static final int img_feed_center_2 = 2130837693;
	public static final int img_toolbar_logo = 2130837694;
	public static final int ll_detail_tuangou = 2130837695;
	public static final int loading = 2130837696;
	public static final int loading_ani = 2130837697;
	/**
	 * The same text ordering applies here, so n13 precedes n3 and n31 follows it. Entry indices
	 * here continue from the run above without a restart.
	 */
	public static final int n0 = 2130837698;
	public static final int n1 = 2130837699;
	public static final int n13 = 2130837700;
	public static final int n18 = 2130837701;
	public static final int n29 = 2130837702;
	public static final int n3 = 2130837703;
	public static final int n31 = 2130837704;
	public static final int n99 = 2130837705;
	public static final int net_break_img = 2130837706;
	public static final int net_error_img = 2130837707;
	public static final int net_slowly_img = 2130837708;
	public static final int progressbar_color = 2130837709;
	public static final int search_bg = 2130837710;
	public static final int search_image = 2130837711;
	public static final int search_null_img = 2130837712;
	public static final int search_xx = 2130837713;
	public static final int selector_text_field = 2130837714;
	public static final int selector_text_field_without_top_border = 2130837715;
	public static final int snackbar_background = 2130837716;
	public static final int tab_main = 2130837717;
	public static final int tab_main_normal = 2130837718;
	public static final int tab_main_pressed = 2130837719;
	public static final int tab_mine = 2130837720;
	public static final int tab_mine_normal = 2130837721;
	public static final int tab_mine_pressed = 2130837722;
	public static final int tab_nearby = 2130837723;
	public static final int tab_nearby_normal = 2130837724;
	public static final int tab_nearby_pressed = 2130837725;
	public static final int text_field = 2130837726;
	public static final int text_field_pressed = 2130837727;
	public static final int text_field_without_top_border = 2130837728;
	public static final int text_field_without_top_border_pressed = 2130837729;
	/**
	 * The umeng_ prefixed entries share the single numbering sequence with the app's own
	 * drawables. Renaming or dropping any of them renumbers everything that sorts after it,
	 * including user_center_*.
	 */
	public static final int umeng_fb_action_replay = 2130837730;
	public static final int umeng_fb_arrow_right = 2130837731;
	public static final int umeng_fb_audio_dialog_cancel = 2130837732;
	public static final int umeng_fb_audio_dialog_content = 2130837733;
	public static final int umeng_fb_audio_play_01 = 2130837734;
	public static final int umeng_fb_audio_play_02 = 2130837735;
	public static final int umeng_fb_audio_play_03 = 2130837736;
	public static final int umeng_fb_audio_play_bg = 2130837737;
	public static final int umeng_fb_help_tab_bg = 2130837738;
	public static final int umeng_fb_keyboard = 2130837739;
	public static final int umeng_fb_plus = 2130837740;
	public static final int umeng_fb_record = 2130837741;
	public static final int umeng_fb_round_white_bg = 2130837742;
	public static final int umeng_socialize_action_back = 2130837743;
	public static final int umeng_socialize_action_back_normal = 2130837744;
	public static final int umeng_socialize_action_back_selected = 2130837745;
	public static final int umeng_socialize_at_button = 2130837746;
	public static final int umeng_socialize_at_normal = 2130837747;
	public static final int umeng_socialize_at_selected = 2130837748;
	public static final int umeng_socialize_bind_bg = 2130837749;
	public static final int umeng_socialize_button_blue = 2130837750;
	public static final int umeng_socialize_button_grey = 2130837751;
	public static final int umeng_socialize_button_grey_blue = 2130837752;
	public static final int umeng_socialize_button_login = 2130837753;
	public static final int umeng_socialize_button_login_normal = 2130837754;
	public static final int umeng_socialize_button_login_pressed = 2130837755;
	public static final int umeng_socialize_button_red = 2130837756;
	public static final int umeng_socialize_button_red_blue = 2130837757;
	public static final int umeng_socialize_button_white = 2130837758;
	public static final int umeng_socialize_button_white_blue = 2130837759;
	public static final int umeng_socialize_default_avatar = 2130837760;
	public static final int umeng_socialize_douban_off = 2130837761;
	public static final int umeng_socialize_douban_on = 2130837762;
	public static final int umeng_socialize_facebook = 2130837763;
	public static final int umeng_socialize_fetch_image = 2130837764;
	public static final int umeng_socialize_follow_check = 2130837765;
	public static final int umeng_socialize_follow_off = 2130837766;
	public static final int umeng_socialize_follow_on = 2130837767;
	public static final int umeng_socialize_google = 2130837768;
	public static final int umeng_socialize_light_bar_bg = 2130837769;
	public static final int umeng_socialize_light_bar_bg_pad = 2130837770;
	public static final int umeng_socialize_location_ic = 2130837771;
	public static final int umeng_socialize_location_off = 2130837772;
	public static final int umeng_socialize_location_on = 2130837773;
	public static final int umeng_socialize_nav_bar_bg = 2130837774;
	public static final int umeng_socialize_nav_bar_bg_pad = 2130837775;
	public static final int umeng_socialize_oauth_check = 2130837776;
	public static final int umeng_socialize_oauth_check_off = 2130837777;
	public static final int umeng_socialize_oauth_check_on = 2130837778;
	public static final int umeng_socialize_qq_off = 2130837779;
	public static final int umeng_socialize_qq_on = 2130837780;
	public static final int umeng_socialize_qzone_off = 2130837781;
	public static final int umeng_socialize_qzone_on = 2130837782;
	public static final int umeng_socialize_refersh = 2130837783;
	public static final int umeng_socialize_renren_off = 2130837784;
	public static final int umeng_socialize_renren_on = 2130837785;
	public static final int umeng_socialize_search_icon = 2130837786;
	public static final int umeng_socialize_shape_solid_black = 2130837787;
	public static final int umeng_socialize_shape_solid_grey = 2130837788;
	public static final int umeng_socialize_share_music = 2130837789;
	public static final int umeng_socialize_share_pic = 2130837790;
	public static final int umeng_socialize_share_to_button = 2130837791;
	public static final int umeng_socialize_share_transparent_corner = 2130837792;
	public static final int umeng_socialize_share_video = 2130837793;
	public static final int umeng_socialize_shareboard_item_background = 2130837794;
	public static final int umeng_socialize_sidebar_normal = 2130837795;
	public static final int umeng_socialize_sidebar_selected = 2130837796;
	public static final int umeng_socialize_sidebar_selector = 2130837797;
	public static final int umeng_socialize_sina_off = 2130837798;
	public static final int umeng_socialize_sina_on = 2130837799;
	public static final int umeng_socialize_title_back_bt = 2130837800;
	public static final int umeng_socialize_title_back_bt_normal = 2130837801;
	public static final int umeng_socialize_title_back_bt_selected = 2130837802;
	public static final int umeng_socialize_title_right_bt = 2130837803;
	public static final int umeng_socialize_title_right_bt_normal = 2130837804;
	public static final int umeng_socialize_title_right_bt_selected = 2130837805;
	public static final int umeng_socialize_title_tab_button_left = 2130837806;
	public static final int umeng_socialize_title_tab_button_right = 2130837807;
	public static final int umeng_socialize_title_tab_left_normal = 2130837808;
	public static final int umeng_socialize_title_tab_left_pressed = 2130837809;
	public static final int umeng_socialize_title_tab_right_normal = 2130837810;
	public static final int umeng_socialize_title_tab_right_pressed = 2130837811;
	public static final int umeng_socialize_twitter = 2130837812;
	public static final int umeng_socialize_tx_off = 2130837813;
	public static final int umeng_socialize_tx_on = 2130837814;
	public static final int umeng_socialize_wechat = 2130837815;
	public static final int umeng_socialize_wechat_gray = 2130837816;
	public static final int umeng_socialize_window_shadow_pad = 2130837817;
	public static final int umeng_socialize_wxcircle = 2130837818;
	public static final int umeng_socialize_wxcircle_gray = 2130837819;
	public static final int umeng_socialize_x_button = 2130837820;
	public static final int user_center_default_avatar = 2130837821;
	public static final int user_center_enter = 2130837822;
	public static final int user_center_fav = 2130837823;
	public static final int user_center_mobile = 2130837824;
	public static final int user_center_share = 2130837825;
	public static final int user_center_support = 2130837826;
	/**
	 * These two break the name order and are numbered after user_center_support. For example,
	 * 2130837827 is 0x7f020143, entry 323, and the last field is entry 324 (0x7f020144). That
	 * gives 325 drawable IDs in total, from 0x7f020000 through 0x7f020144. Anything that assumes
	 * IDs are ordered by name must allow for these two.
	 */
	public static final int loading_blue = 2130837827;
	public static final int notification_template_icon_bg = 2130837828;

	/**
	 * An instance holds no state, since only the static fields are ever read.
	 */
	public R$drawable()
	{
	}
}
