/*
 * Click handler that forwards the gallery button tap from the camera fragment to its presenter; it
 * keeps no state besides the fragment.
 */
package unnamed;

import android.view.View;

/**
 * The camera screen's gallery button: asks the presenter to open the gallery.
 */
public final class ImportFromGalleryListener implements View.OnClickListener {
    public final CameraFragment owner;

    public ImportFromGalleryListener(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.getPresenter().onImportFromGallery();
    }
}
