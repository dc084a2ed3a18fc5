/*
 * Relays the four texture callbacks of an AutoFitTextureView to the listener stored on that view,
 * doing nothing when none is set. The field is read on each callback, so a listener set or
 * replaced later is still reached.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.mitavik.mobile.uicomponents.internal.ui.camera.view.AutoFitTextureView;

/**
 * Listens to the texture inside an AutoFitTextureView and passes each event on to the listener
 * set on the view, when there is one.
 */
public final class ForwardingSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    public final AutoFitTextureView view;

    public ForwardingSurfaceTextureListener(AutoFitTextureView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (view.surfaceTextureListener != null) {
            view.surfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (view.surfaceTextureListener != null) {
            view.surfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    /**
     * With a listener set, its answer is returned as is, so the listener decides whether the
     * texture is released.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Without a listener the texture is released by the view as usual.
        return view.surfaceTextureListener == null || view.surfaceTextureListener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (view.surfaceTextureListener != null) {
            view.surfaceTextureListener.onSurfaceTextureUpdated(surface);
        }
    }
}
