/*
 * Six int resource id constants. Because they are compile-time constants, referencing code inlines
 * their values.
 */
package unnamed;

public final class ResourceIds2
{
  public static final int abc_action_bar_embed_tabs = 2131034112;
  public static final int abc_allow_stacked_button_bar = 2131034113;
  public static final int abc_config_actionMenuItemAllCaps = 2131034114;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034115;
  public static final int is_handset = 2131034124;
  public static final int is_portrait = 2131034127;
}
