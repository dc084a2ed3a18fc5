/*
 * Gives readable names to fixed integer resource ids as compile-time constants. The names group by
 * prefix: abc_ entries for action bar, search view, share and font family resources, and uic_
 * entries for permission dialogs and image capture hints. A few standalone names sit between the
 * two groups.
 */
package unnamed;

public final class ResourceIds {
   /**
    * Static final int fields with constant initializers are inlined into the classes that use them
    * at compile time. Changing a value here therefore takes effect elsewhere only after those
    * classes are recompiled too.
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
    * app_name, search_menu_title and status_bar_notification_info_overflow are isolated values
    * with wide gaps between them. The numbers in those gaps are not declared here.
    */
   public static final int app_name = 2131689601;
   public static final int search_menu_title = 2131690368;
   public static final int status_bar_notification_info_overflow = 2131690447;
   /**
    * The uic_ block is consecutive as well, from this field through
    * uic_need_permission_hint_title.
    */
   public static final int uic_dialog_permission_rationale_message = 2131690493;
   public static final int uic_dialog_permission_rationale_negative_button = 2131690494;
   public static final int uic_dialog_permission_rationale_positive_button = 2131690495;
   public static final int uic_dialog_permission_rationale_title = 2131690496;
   public static final int uic_dialog_permission_settings_message = 2131690497;
   public static final int uic_dialog_permission_settings_negative_button = 2131690498;
   public static final int uic_dialog_permission_settings_positive_button = 2131690499;
   public static final int uic_dialog_permission_settings_title = 2131690500;
   public static final int uic_image_capture_hint_acceptable_condition = 2131690501;
   public static final int uic_image_capture_hint_not_acceptable_condition = 2131690502;
   public static final int uic_image_capture_hint_started = 2131690503;
   public static final int uic_need_permission_hint_message = 2131690504;
   public static final int uic_need_permission_hint_title = 2131690505;
}
