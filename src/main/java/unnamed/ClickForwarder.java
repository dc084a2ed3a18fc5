/*
 * On every click, calls BucketImagesFragment.accessRequestPermissions with the fragment held since
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        BucketImagesFragment.accessRequestPermissions(presenter);
    }

    public final BucketImagesFragment presenter;

    public ClickForwarder(BucketImagesFragment bucketImagesFragment) {
        this.presenter = bucketImagesFragment;
    }
}
