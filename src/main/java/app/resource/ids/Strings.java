/*
 * Holds named int constants with no methods; each is a compile-time constant that Java inlines
 * into the classes that read it. The same names with the same values are declared again in
 * AppStrings, so either class yields the same number for a shared name, but only as long as both
 * copies are edited together.
 */
package app.resource.ids;

/**
 * Fields appear in ascending value order, and the first 39 run without gaps from 2131427328 to
 * 2131427366, since 2131427366 − 2131427328 + 1 = 39.
 */
public final class Strings {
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
	 * After the gapless run the values jump to 2131427495 here and 2131427503 next, so the numbers
	 * in between belong to no field of this class.
	 */
	public static final int search_menu_title = 2131427495;
	/**
	 * Must equal AppStrings.status_bar_notification_info_overflow; the two are separate literals,
	 * so editing one leaves the other unchanged.
	 */
	public static final int status_bar_notification_info_overflow = 2131427503;
}
