/*
 * Bridges TextureView surface callbacks to the CameraController: an available surface opens the
 * preview with its size, and each frame update calls onTextureAvailable.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraController previewPresenter;

    public PreviewSurfaceListener(CameraController previewPresenter) {
        this.previewPresenter = previewPresenter;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        previewPresenter.openPreview(surface, width, height);
    }

    /**
     * Size changes are ignored, so the preview keeps the size passed when it was opened.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // no-op
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        previewPresenter.onTextureAvailable();
    }
}
