/*
 * Builder that opens a hardware camera and routes its preview to an optional AutoFitTextureView.
 * setTextureView must be called before open, because open reads the field once. open chooses the
 * back camera, then either binds the preview at once when the view already has a surface texture,
 * or installs a listener that binds it when the surface becomes available. showPreview is the only
 * place that binds the texture, and it releases the camera when binding fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.mitavik.mobile.uicomponents.internal.ui.camera.view.AutoFitTextureView;

import java.io.IOException;

/**
 * Opens the device's back camera with its preview on the capture view's texture.
 */
public final class CameraCompatBuilder {
    public final Context context;
    public AutoFitTextureView textureView;

    public CameraCompatBuilder(Context context) {
        this.context = context;
    }

    public static CameraCompatBuilder create(Context context) {
        return new CameraCompatBuilder(context);
    }

    public final CameraCompatBuilder setTextureView(AutoFitTextureView textureView) {
        this.textureView = textureView;
        return this;
    }

    /**
     * The back camera, else the first one; its preview goes to the texture once the texture is
     * available.
     */
    public final Camera open() {
        // Camera 0 is the fallback when no back-facing camera is found; a device with only a front
        // camera opens that one.
        int cameraId = 0;
        // A single info object is reused for every id, and each getCameraInfo call overwrites it.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        final Camera camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IllegalStateException("No camera");
        }
        // With no texture view, the camera is returned with no preview target.
        if (textureView != null && textureView.getSurfaceTexture() != null) {
            showPreview(camera, textureView.getSurfaceTexture());
        } else if (textureView != null) {
            // This replaces any surface texture listener the view already had.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    showPreview(camera, surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the view release the surface texture; the camera itself
                    // is not released here.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
        return camera;
    }

    /** Sends the camera's preview to the texture; the camera is released if it can't. */
    private static void showPreview(Camera camera, SurfaceTexture texture) {
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            camera.release();
            // The camera has been released before this throws. When it runs from the surface
            // listener, the exception is raised inside the view's callback, not from open.
            throw new IllegalStateException("The camera preview can't be shown", e);
        }
    }
}
