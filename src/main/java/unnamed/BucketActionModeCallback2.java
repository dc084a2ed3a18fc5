/*
 * Drives the action mode used to pick bucket images. It inflates the bucket menu, titles the mode
 * with the size of the current choice, and on the done item hands the chosen images to the host
 * fragment. When the mode ends, it tells the host's presenter.
 */
package unnamed;

import android.view.ActionMode;
import android.view.MenuItem;

public final class BucketActionModeCallback2 implements ChoiceActionModeController.ActionModeCallbacks<BucketImage> {
    public final BucketImagesFragment host;

    public BucketActionModeCallback2(BucketImagesFragment bucketImagesFragment) {
        this.host = bucketImagesFragment;
    }

    @Override
    public boolean onCreate(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        actionMode.getMenuInflater().inflate(MenuItemIds.action_mode_menu_bucket, actionMode.getMenu());
        return true;
    }

    @Override
    public boolean onPrepare(ActionMode actionMode, Choice<BucketImage> choice) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(choice, "choice");
        int b = choice.size();
        // The count serves both as the plural quantity and as the format argument, so a choice of
        // 3 selects the plural form and fills in 3.
        actionMode.setTitle(this.host.getResources().getQuantityString(PluralIds.gallery_selected_n, b, new Object[]{Integer.valueOf(b)}));
        return true;
    }

    @Override
    public boolean onActionItemClicked(MenuItem menuItem, Choice<BucketImage> choice) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        Intrinsics.checkNotNullParameter(choice, "choice");
        boolean z = false;
        // Any other item returns false, so the action is not reported as handled here.
        if (menuItem.getItemId() == ViewIds3.gallery_action_done) {
            BucketImagesFragment.accessNotifyImagesSelected(this.host, choice);
            z = true;
        }
        return z;
    }

    @Override
    public void onDestroy() {
        this.host.getPresenter().onActionModeDestroyed();
    }
}
