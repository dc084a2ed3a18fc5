/*
 * Reports a long press on one item, identified by itemKey, to the adapter's listener. The listener
 * is read through ItemListAdapter.getListener each time, so it may be null.
 */
package unnamed;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final String itemKey;
    public final ItemListAdapter pm;

    public ItemLongClickListener(ItemListAdapter model, String itemKey) {
        this.pm = model;
        this.itemKey = itemKey;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ItemListAdapter.getListener(pm) != null) {
            ItemListAdapter.getListener(pm).onItemLongClick(itemKey);
        }
        // The long click is always consumed, even when no listener is set.
        return true;
    }
}
