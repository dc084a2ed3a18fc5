/*
 * Holds named int identifiers as public static final fields. Most are initialized inline, which
 * makes them compile-time constants. Six are blank finals assigned in the static block, so they
 * are ordinary static fields read at run time and cannot serve as switch case labels.
 */
package unnamed;

public final class StringIds4 {
    /**
     * Values rise with the alphabetical order of the names. The 29 abc_ entries run consecutively
     * from 2131689476 to 2131689504.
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
     * action_cancel, action_ok and action_open_settings receive their values in the static block.
     * Reading them from other code triggers initialization of this class first.
     */
    public static final int action_cancel;
    public static final int action_ok;
    public static final int action_open_settings;
    public static final int appbar_scrolling_view_behavior = 2131689602;
    public static final int bottom_sheet_behavior = 2131689617;
    public static final int character_counter_pattern = 2131689675;
    /**
     * The three dialog_ fields are also blank finals set in the static block.
     */
    public static final int dialog_message_permissions_denied;
    public static final int dialog_title_permissions_denied;
    public static final int dialog_title_request_permissions;
    /**
     * The five password entries run consecutively from 2131690228 to 2131690232.
     */
    public static final int password_toggle_content_description = 2131690228;
    public static final int path_password_eye = 2131690229;
    public static final int path_password_eye_mask_strike_through = 2131690230;
    public static final int path_password_eye_mask_visible = 2131690231;
    public static final int path_password_strike_through = 2131690232;
    public static final int search_menu_title = 2131690368;
    public static final int status_bar_notification_info_overflow = 2131690447;

    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile.
        action_cancel = 2131689506;
        action_ok = 2131689508;
        action_open_settings = 2131689509;
        dialog_message_permissions_denied = 2131689765;
        dialog_title_permissions_denied = 2131689800;
        dialog_title_request_permissions = 2131689802;
    }
}
