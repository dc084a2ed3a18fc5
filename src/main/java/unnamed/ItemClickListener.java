/*
 * Forwards a click to the owning ItemListController's item listener along with the stored itemId.
 * When no listener is set, the click is ignored.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ItemListController owner;
    public final String itemId;

    public ItemClickListener(ItemListController owner, String itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        if (ItemListController.getItemListener(owner) != null) {
            ItemListController.getItemListener(owner).onItemClicked(itemId);
        }
    }
}
