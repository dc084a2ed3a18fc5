/*
 * Drives the contextual action mode used while bucket images are selected in the gallery buckets
 * fragment. The menu is inflated when the mode is created, and the title is refreshed from the
 * selection size on each prepare. The done item sends the selection through the host. Ending the
 * mode clears the presenter's selection.
 */
package unnamed;

import android.view.ActionMode;
import android.view.MenuItem;

public final class BucketActionModeCallback implements ChoiceActionModeController.ActionModeCallbacks<BucketImage> {
    public final GalleryBucketsFragment host;

    public BucketActionModeCallback(GalleryBucketsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onCreate(ActionMode mode) {
        NullChecks.checkNotNullParameter(mode, "mode");
        mode.getMenuInflater().inflate(MenuItemIds.action_mode_menu_bucket, mode.getMenu());
        return true;
    }

    @Override
    public boolean onPrepare(ActionMode mode, Choice<BucketImage> choice) {
        NullChecks.checkNotNullParameter(mode, "mode");
        NullChecks.checkNotNullParameter(choice, "choice");
        int checkedItemsCount = choice.size();
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 3 selected items pick the plural form and show 3.
        mode.setTitle(host.getResources().getQuantityString(PluralIds.gallery_selected_n, checkedItemsCount, checkedItemsCount));
        return true;
    }

    @Override
    public boolean onActionItemClicked(MenuItem item, Choice<BucketImage> selection) {
        NullChecks.checkNotNullParameter(item, "item");
        NullChecks.checkNotNullParameter(selection, "choice");
        if (item.getItemId() == ViewIds3.gallery_action_done) {
            GalleryBucketsFragment.access$sendSelectedImagesFrom(this.host, selection);
            return true;
        }
        // Returning false reports any other item as not handled by this callback.
        return false;
    }

    @Override
    public void onDestroy() {
        // Clearing here keeps items from staying checked after the action mode is gone.
        this.host.getPresenter().clearSelection();
    }

}
