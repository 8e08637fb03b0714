/*
 * Holds named int constants with no methods, each a compile-time constant that Java inlines into
 * any class reading it. Every name and value of Strings appears here as well, and further fields
 * follow, so code may draw these numbers from either class and get the same result for a shared
 * name. The copies are independent literals, so the two classes stay equal only if both are
 * edited. Values ascend through the whole class, which lets a misplaced or duplicated entry stand
 * out against its neighbours.
 */
package app.resource.strings;

/**
 * An instance would carry nothing, since every member is static; the class exists only as a
 * namespace for the fields.
 */
public final class AppStrings {

	/**
	 * This block copies Strings field for field: 39 constants from 2131427328 to 2131427366 with
	 * no gaps, in the same order.
	 */
	public static final int abc_action_bar_home_description = 2131427328;
	public static final int abc_action_bar_up_description = 2131427329;
	public static final int abc_action_menu_overflow_description = 2131427330;
	public static final int abc_action_mode_done = 2131427331;
	public static final int abc_activity_chooser_view_see_all = 2131427332;
	public static final int abc_activitychooserview_choose_application = 2131427333;
	public static final int abc_capital_off = 2131427334;
	public static final int abc_capital_on = 2131427335;
	public static final int abc_font_family_body_1_material = 2131427336;
	public static final int abc_font_family_body_2_material = 2131427337;
	public static final int abc_font_family_button_material = 2131427338;
	public static final int abc_font_family_caption_material = 2131427339;
	public static final int abc_font_family_display_1_material = 2131427340;
	public static final int abc_font_family_display_2_material = 2131427341;
	public static final int abc_font_family_display_3_material = 2131427342;
	public static final int abc_font_family_display_4_material = 2131427343;
	public static final int abc_font_family_headline_material = 2131427344;
	public static final int abc_font_family_menu_material = 2131427345;
	public static final int abc_font_family_subhead_material = 2131427346;
	public static final int abc_font_family_title_material = 2131427347;
	public static final int abc_menu_alt_shortcut_label = 2131427348;
	public static final int abc_menu_ctrl_shortcut_label = 2131427349;
	public static final int abc_menu_delete_shortcut_label = 2131427350;
	public static final int abc_menu_enter_shortcut_label = 2131427351;
	public static final int abc_menu_function_shortcut_label = 2131427352;
	public static final int abc_menu_meta_shortcut_label = 2131427353;
	public static final int abc_menu_shift_shortcut_label = 2131427354;
	public static final int abc_menu_space_shortcut_label = 2131427355;
	public static final int abc_menu_sym_shortcut_label = 2131427356;
	public static final int abc_prepend_shortcut_label = 2131427357;
	public static final int abc_search_hint = 2131427358;
	public static final int abc_searchview_description_clear = 2131427359;
	public static final int abc_searchview_description_query = 2131427360;
	public static final int abc_searchview_description_search = 2131427361;
	public static final int abc_searchview_description_submit = 2131427362;
	public static final int abc_searchview_description_voice = 2131427363;
	public static final int abc_shareactionprovider_share_with = 2131427364;
	public static final int abc_shareactionprovider_share_with_application = 2131427365;
	public static final int abc_toolbar_collapse_description = 2131427366;
	/**
	 * First field that Strings lacks; values leap here from 2131427366 to 2131427398, leaving 31
	 * numbers that no field of this class uses.
	 */
	public static final int app_name = 2131427398;
	/**
	 * This block runs through 18 consecutive values, 2131427413 to 2131427430, ending with the two
	 * common_signin fields.
	 */
	public static final int common_google_play_services_enable_button = 2131427413;
	public static final int common_google_play_services_enable_text = 2131427414;
	public static final int common_google_play_services_enable_title = 2131427415;
	public static final int common_google_play_services_install_button = 2131427416;
	public static final int common_google_play_services_install_text = 2131427417;
	public static final int common_google_play_services_install_title = 2131427418;
	public static final int common_google_play_services_notification_channel_name = 2131427419;
	public static final int common_google_play_services_notification_ticker = 2131427420;
	public static final int common_google_play_services_unknown_issue = 2131427421;
	public static final int common_google_play_services_unsupported_text = 2131427422;
	public static final int common_google_play_services_update_button = 2131427423;
	public static final int common_google_play_services_update_text = 2131427424;
	public static final int common_google_play_services_update_title = 2131427425;
	public static final int common_google_play_services_updating_text = 2131427426;
	public static final int common_google_play_services_wear_update_text = 2131427427;
	public static final int common_open_on_phone = 2131427428;
	public static final int common_signin_button_text = 2131427429;
	public static final int common_signin_button_text_long = 2131427430;
	/**
	 * s1 to s7 take seven consecutive values, 2131427488 to 2131427494, ending just below
	 * search_menu_title.
	 */
	public static final int s1 = 2131427488;
	public static final int s2 = 2131427489;
	public static final int s3 = 2131427490;
	public static final int s4 = 2131427491;
	public static final int s5 = 2131427492;
	public static final int s6 = 2131427493;
	public static final int s7 = 2131427494;
	/**
	 * These last two repeat the final fields of Strings with the same literals, so a changed value
	 * must be edited in both classes to stay equal.
	 */
	public static final int search_menu_title = 2131427495;
	/**
	 * Largest value in the class, 2131427503, eight above search_menu_title at 2131427495.
	 */
	public static final int status_bar_notification_info_overflow = 2131427503;
}
