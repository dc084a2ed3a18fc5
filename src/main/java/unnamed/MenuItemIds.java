/*
 * Holds two int identifiers as compile-time constants, which Java inlines at each use.
 */
package unnamed;

public final class MenuItemIds {

    public static final int action_mode_menu_bucket = 2131492865;
    public static final int menu_gallery = 2131492875;

}
