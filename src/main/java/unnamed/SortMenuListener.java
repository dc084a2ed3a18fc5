/*
 * Toolbar menu listener for the gallery buckets screen that turns the two sort items into
 * SortOrder.BY_DATE or SortOrder.BY_NAME on the fragment's presenter.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mitavik.mobile.bcr.lite.R.id;

public final class SortMenuListener implements Toolbar.OnMenuItemClickListener {
    public final GalleryBucketsFragment presenter;

    public SortMenuListener(GalleryBucketsFragment galleryBucketsFragment) {
        this.presenter = galleryBucketsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.try_(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        if (itemId == id.gallery_action_content_sort_by_date) {
            this.presenter.getPresenter().setSortOrder(SortOrder.BY_DATE);
        } else if (itemId == id.gallery_action_content_sort_by_name) {
            this.presenter.getPresenter().setSortOrder(SortOrder.BY_NAME);
        }
        // Returns true for every item, including ids it does not handle, so each click counts as
        // consumed.
        return true;
    }
}
