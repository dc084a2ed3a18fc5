/*
 * Holds int constants that name layout resources, so code can refer to a layout by name when
 * inflating it. Each value must equal the id the resource table assigns to that layout; a changed
 * value would point at a different layout or at none.
 */
package unnamed;

public final class LayoutIds2 {
    /**
     * The first group forms a consecutive block, one id per layout in declaration order.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    public static final int abc_tooltip = 2131427354;
    /**
     * From here on the values skip numbers, so the constants are not one dense range and cannot be
     * derived from each other by offset.
     */
    public static final int notification_action = 2131427483;
    public static final int notification_action_tombstone = 2131427484;
    public static final int notification_template_custom_big = 2131427491;
    public static final int notification_template_icon_group = 2131427492;
    public static final int notification_template_part_chronometer = 2131427496;
    public static final int notification_template_part_time = 2131427497;
    public static final int select_dialog_item_material = 2131427513;
    public static final int select_dialog_multichoice_material = 2131427514;
    public static final int select_dialog_singlechoice_material = 2131427515;
    public static final int support_simple_spinner_dropdown_item = 2131427520;
    /**
     * The last three constants are the layouts whose names begin with uic_.
     */
    public static final int uic_capture_view_common_views = 2131427526;
    public static final int uic_need_permissions_hint = 2131427527;
    public static final int uic_scenario_image_capture = 2131427528;
}
