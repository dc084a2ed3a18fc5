/*
 * A sub-menu that also passes every item change on to its parent menu, so changes to the
 * sub-menu's items refresh the menu that contains it too.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

public class SubMenuBuilderWrapper extends SubMenuBuilder {
    public SubMenuBuilderWrapper(Context context, MenuBuilder menu, MenuItemImpl item) {
        super(context, menu, item);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
