/*
 * Click handler that makes a gallery buckets fragment act as if the system back button was pressed
 * on its host activity.
 */
package unnamed;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final GalleryBucketsFragment fragment;

    @Override
    public final void onClick(View it) {
        // requireActivity throws if the fragment is not attached to an activity.
        this.fragment.requireActivity().onBackPressed();
    }

    public BackClickListener(GalleryBucketsFragment fragment) {
        this.fragment = fragment;
    }
}
