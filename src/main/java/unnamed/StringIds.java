/*
 * Maps names to int constants. Their values rise in declaration order: the first block has no
 * gaps, and later entries skip values. As static final ints with literal values they are
 * compile-time constants, so code using them has the value copied in when it is compiled and must
 * be recompiled after a change here.
 */
package unnamed;

public final class StringIds {
    /**
     * The 29 constants from here through abc_toolbar_collapse_description take consecutive values,
     * one apart, so each one's value equals the first plus its position in the run.
     */
    public static final int abc_action_bar_home_description = 2131689476;
    public static final int abc_action_bar_up_description = 2131689477;
    public static final int abc_action_menu_overflow_description = 2131689478;
    public static final int abc_action_mode_done = 2131689479;
    public static final int abc_activity_chooser_view_see_all = 2131689480;
    public static final int abc_activitychooserview_choose_application = 2131689481;
    public static final int abc_capital_off = 2131689482;
    public static final int abc_capital_on = 2131689483;
    public static final int abc_font_family_body_1_material = 2131689484;
    public static final int abc_font_family_body_2_material = 2131689485;
    public static final int abc_font_family_button_material = 2131689486;
    public static final int abc_font_family_caption_material = 2131689487;
    public static final int abc_font_family_display_1_material = 2131689488;
    public static final int abc_font_family_display_2_material = 2131689489;
    public static final int abc_font_family_display_3_material = 2131689490;
    public static final int abc_font_family_display_4_material = 2131689491;
    public static final int abc_font_family_headline_material = 2131689492;
    public static final int abc_font_family_menu_material = 2131689493;
    public static final int abc_font_family_subhead_material = 2131689494;
    public static final int abc_font_family_title_material = 2131689495;
    public static final int abc_search_hint = 2131689496;
    public static final int abc_searchview_description_clear = 2131689497;
    public static final int abc_searchview_description_query = 2131689498;
    public static final int abc_searchview_description_search = 2131689499;
    public static final int abc_searchview_description_submit = 2131689500;
    public static final int abc_searchview_description_voice = 2131689501;
    public static final int abc_shareactionprovider_share_with = 2131689502;
    public static final int abc_shareactionprovider_share_with_application = 2131689503;
    public static final int abc_toolbar_collapse_description = 2131689504;
    /**
     * From here on the values still rise, but with gaps between entries, so no constant can be
     * derived from a neighbour by adding a fixed step.
     */
    public static final int activity_gdpr_new_user_button = 2131689530;
    public static final int activity_gdpr_new_user_checkbox_ads = 2131689531;
    public static final int activity_gdpr_new_user_message = 2131689535;
    public static final int activity_gdpr_new_user_title = 2131689536;
    public static final int dialog_gdpr_message = 2131689751;
    public static final int dialog_gdpr_negative_button = 2131689752;
    public static final int dialog_gdpr_positive_button = 2131689753;
    public static final int dialog_gdpr_title = 2131689754;
    public static final int gdpr_about_button_name = 2131689874;
    public static final int gdpr_in_settings_description = 2131689879;
    public static final int intro_analytics_accept_button = 2131689901;
    /**
     * The last two constants keep the ascending order, with a larger gap between them than
     * anywhere above.
     */
    public static final int search_menu_title = 2131690368;
    public static final int status_bar_notification_info_overflow = 2131690447;
}
