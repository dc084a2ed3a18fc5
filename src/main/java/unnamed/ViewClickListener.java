/*
 * Click listener that resets the host controller's manual capture object on every click, whatever
 * the clicked view is.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ImageCaptureController host;

    public ViewClickListener(ImageCaptureController imageCaptureController) {
        this.host = imageCaptureController;
    }

    @Override
    public final void onClick(View view) {
        ImageCaptureController.getCaptureImageManually(this.host).reset();
    }
}
