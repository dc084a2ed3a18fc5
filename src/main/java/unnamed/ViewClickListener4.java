/*
 * Starts the owning gallery fragment's permission request whenever the view is clicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener4 implements View.OnClickListener {
    public final GalleryBucketsFragment owner;

    public ViewClickListener4(GalleryBucketsFragment galleryBucketsFragment) {
        this.owner = galleryBucketsFragment;
    }

    @Override
    public final void onClick(View view) {
        GalleryBucketsFragment.access$requestPermissionsFrom(owner);
    }
}
