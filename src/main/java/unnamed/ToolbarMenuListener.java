/*
 * Toolbar menu listener that sets the bucket images presenter's sort order to by date or by name,
 * depending on which item was clicked.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final BucketImagesFragment presenter;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == ViewIds3.gallery_action_content_sort_by_date) {
            this.presenter.getPresenter().setSortOrder(SortOrder.BY_DATE);
        } else if (itemId == ViewIds3.gallery_action_content_sort_by_name) {
            this.presenter.getPresenter().setSortOrder(SortOrder.BY_NAME);
        }
        // Returns true for every item, including ids matched by neither branch, so each click
        // counts as handled and is not passed on.
        return true;
    }

    public ToolbarMenuListener(BucketImagesFragment bucketImagesFragment) {
        this.presenter = bucketImagesFragment;
    }
}
