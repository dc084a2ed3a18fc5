package unnamed;

import android.view.SubMenu;

/**
 * Joins MenuCompat and the platform SubMenu into one type and adds no methods.
 */
public interface SubMenuCompat extends MenuCompat, SubMenu {}
