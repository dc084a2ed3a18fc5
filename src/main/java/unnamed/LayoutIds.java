/*
 * Holds integer layout resource ids as named constants, such as the one NeuralHintViewHolder
 * passes to LayoutInflater.inflate. Names are listed alphabetically and the values rise in the
 * same order, in consecutive runs broken by gaps.
 */
package unnamed;

public final class LayoutIds {
    /**
     * Java treats each static final int initialized with a literal as a constant, so classes that
     * read it embed the value when compiled, and a changed value reaches a caller only once that
     * caller is compiled again. The abc_ entries from here form one unbroken run of twenty-seven
     * values, 2131427328 through 2131427354.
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

    public static final int acitivity_kloudless_sign_in = 2131427355;

    /**
     * An example of a gap: abc_tooltip is 2131427354 and this one is 2131427364, ten
     * apart.
     */
    public static final int activity_gallery = 2131427364;

    public static final int activity_gdpr_new_user = 2131427365;

    /**
     * Another gap: activity_gdpr_new_user is 2131427365 and this is 2131427393, so an id cannot be
     * derived from its neighbour by adding one.
     */
    public static final int crop_popup_window_vertex_draggable = 2131427393;

    /**
     * From here through design_text_input_password_icon the values run without gaps, 2131427394 to
     * 2131427407.
     */
    public static final int design_bottom_navigation_item = 2131427394;

    public static final int design_bottom_sheet_dialog = 2131427395;

    public static final int design_layout_snackbar = 2131427396;

    public static final int design_layout_snackbar_include = 2131427397;

    public static final int design_layout_tab_icon = 2131427398;

    public static final int design_layout_tab_text = 2131427399;

    public static final int design_menu_item_action_area = 2131427400;

    public static final int design_navigation_item = 2131427401;

    public static final int design_navigation_item_header = 2131427402;

    public static final int design_navigation_item_separator = 2131427403;

    public static final int design_navigation_item_subheader = 2131427404;

    public static final int design_navigation_menu = 2131427405;

    public static final int design_navigation_menu_item = 2131427406;

    public static final int design_text_input_password_icon = 2131427407;

    public static final int dialog_neural_network_hint_overlay = 2131427408;

    public static final int fragment_bucket_images = 2131427421;

    public static final int fragment_buckets = 2131427422;

    /**
     * list_item_all_albums is 2131427469 and list_item_bucket is 2131427471, two apart rather than
     * one.
     */
    public static final int list_item_all_albums = 2131427469;

    public static final int list_item_bucket = 2131427471;

    public static final int list_item_bucket_image = 2131427472;

    public static final int list_item_bucket_image_loading = 2131427473;

    public static final int list_item_interest_item_image = 2131427474;

    public static final int list_item_interest_item_loading = 2131427475;

    public static final int list_item_neural_network = 2131427477;

    /**
     * NeuralHintViewHolder.Factory inflates this id as the item view of each hint row.
     */
    public static final int list_item_neural_network_hint = 2131427478;

    /**
     * The fifteen notification_ entries form one unbroken run, 2131427483 through 2131427497.
     */
    public static final int notification_action = 2131427483;

    public static final int notification_action_tombstone = 2131427484;

    public static final int notification_media_action = 2131427485;

    public static final int notification_media_cancel_action = 2131427486;

    public static final int notification_template_big_media = 2131427487;

    public static final int notification_template_big_media_custom = 2131427488;

    public static final int notification_template_big_media_narrow = 2131427489;

    public static final int notification_template_big_media_narrow_custom = 2131427490;

    public static final int notification_template_custom_big = 2131427491;

    public static final int notification_template_icon_group = 2131427492;

    public static final int notification_template_lines_media = 2131427493;

    public static final int notification_template_media = 2131427494;

    public static final int notification_template_media_custom = 2131427495;

    public static final int notification_template_part_chronometer = 2131427496;

    public static final int notification_template_part_time = 2131427497;

    /**
     * The select_dialog_ run starts at 2131427513, sixteen above the last notification_ value.
     */
    public static final int select_dialog_item_material = 2131427513;

    public static final int select_dialog_multichoice_material = 2131427514;

    public static final int select_dialog_singlechoice_material = 2131427515;

    public static final int spinner_dropdown_item_bucket = 2131427516;

    public static final int spinner_item_bucket = 2131427517;

    /**
     * This is the largest value, 2131427520, three above spinner_item_bucket.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427520;
}
