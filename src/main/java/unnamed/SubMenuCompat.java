package unnamed;

import android.support.v4.internal.view.SupportMenu;
import android.view.SubMenu;

/**
 * Joins SupportMenu and the platform SubMenu into one type and adds no methods.
 */
public interface SubMenuCompat extends SupportMenu, SubMenu {}
