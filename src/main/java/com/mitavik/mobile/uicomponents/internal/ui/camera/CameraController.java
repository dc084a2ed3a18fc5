package com.mitavik.mobile.uicomponents.internal.ui.camera;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.WindowInsets;

import com.mitavik.mobile.uicomponents.CaptureView;

import unnamed.CameraCompatBuilder;
import unnamed.CameraStateListener;
import unnamed.CaptureErrors;
import unnamed.CaptureScenario;
import unnamed.FlashChecker;
import unnamed.PermissionChecker;
import unnamed.PermissionListener;
import unnamed.UiStrings;

/**
 * CaptureView's controller (not unnamed.CameraController, the camera-1 device class): asks for the
 * permissions that capture needs, opens the camera's preview while capturing, hands each picture
 * taken to the capture scenario, and holds the view's UI and extended settings.
 */
public final class CameraController {
    /** How long the start hint shows. */
    public static final long HINT_DURATION_MS = 3000;

    public final PermissionListener permissionListener;
    public final CameraStateListener cameraStateListener;
    public final PermissionChecker permissionChecker;
    public final CameraCompatBuilder cameraCompatBuilder;
    public final FlashChecker flashChecker;
    public final UiStrings texts;
    public final UiSettingsImpl uiSettings = new UiSettingsImpl();
    public final ExtendedSettingsImpl extendedSettings = new ExtendedSettingsImpl();

    public Camera camera;
    public CaptureScenario captureScenario;
    public CaptureErrors.Reason errorListener;
    public String[] requiredPermissions = {Manifest.permission.CAMERA};
    public WindowInsets windowInsets;
    public boolean flashEnabled;
    public boolean pictureInProgress;

    public CameraController(PermissionListener permissionListener, CameraStateListener cameraStateListener,
                            PermissionChecker permissionChecker, CameraCompatBuilder cameraCompatBuilder,
                            FlashChecker flashChecker, UiStrings texts) {
        this.permissionListener = permissionListener;
        this.cameraStateListener = cameraStateListener;
        this.permissionChecker = permissionChecker;
        this.cameraCompatBuilder = cameraCompatBuilder;
        this.flashChecker = flashChecker;
        this.texts = texts;
    }

    /**
     * Without the permissions the hint shows and they are asked for; the host starts capture again
     * when it resumes after the answer.
     */
    public final void startCapture() {
        String[] missing = permissionChecker.getNotGranted(requiredPermissions);
        if (missing.length > 0) {
            permissionListener.onPermissionsDenied(permissionChecker.shouldShowRationale(missing));
            permissionChecker.request(missing);
            return;
        }
        permissionListener.onPermissionsGranted();
        permissionChecker.reportGranted(requiredPermissions);
        if (camera != null) {
            return;
        }
        try {
            camera = cameraCompatBuilder.open();
            applyFlash();
            camera.startPreview();
        } catch (RuntimeException e) {
            releaseCamera();
            reportError(e);
            return;
        }
        cameraStateListener.onCameraOpened();
        if (uiSettings.hintVisible) {
            cameraStateListener.showHint(texts.getImageCaptureHintStarted(), HINT_DURATION_MS);
        }
    }

    public final void stopCapture() {
        if (camera != null) {
            releaseCamera();
            cameraStateListener.onCameraClosed();
        }
    }

    public final void releaseCamera() {
        Camera opened = camera;
        camera = null;
        pictureInProgress = false;
        if (opened != null) {
            opened.stopPreview();
            opened.release();
        }
    }

    /**
     * Takes a picture with the open camera and hands it to the capture scenario; the preview goes
     * on afterwards.
     */
    public final void takePicture() {
        final Camera opened = camera;
        if (opened == null || captureScenario == null || pictureInProgress) {
            return;
        }
        pictureInProgress = true;
        opened.takePicture(null, null, (data, taken) -> {
            pictureInProgress = false;
            Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (camera == taken) {
                taken.startPreview();
            }
            if (picture == null) {
                reportError(new IllegalStateException("The camera gave no picture"));
            } else if (captureScenario != null) {
                captureScenario.onPictureTaken(picture);
            }
        });
    }

    public final void focusOnCurrentPosition() {
        if (camera != null) {
            try {
                camera.autoFocus((success, focused) -> { });
            } catch (RuntimeException e) {
                reportError(e);
            }
        }
    }

    /** The permission hint goes once the camera permission is granted. */
    public final void hideHint() {
        permissionListener.onPermissionsGranted();
    }

    public final void requestPermissions() {
        permissionChecker.request(permissionChecker.getNotGranted(requiredPermissions));
    }

    public final void applyWindowInsets(WindowInsets insets) {
        this.windowInsets = insets;
    }

    public final void setCaptureScenario(CaptureScenario captureScenario) {
        this.captureScenario = captureScenario;
    }

    public final void showTip(String tip, long showTimeMillis) {
        cameraStateListener.showHint(tip, showTimeMillis);
    }

    public final boolean isFlashAvailable() {
        return flashChecker.hasFlash();
    }

    public final boolean isFlashEnabled() {
        return flashEnabled;
    }

    public final void setFlashEnabled(boolean enable) {
        flashEnabled = enable;
        applyFlash();
    }

    public final void applyFlash() {
        if (camera == null || !isFlashAvailable()) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public final void reportError(Throwable error) {
        if (errorListener != null) {
            errorListener.showError(error);
        }
    }

    public final CaptureView.UISettings getUiSettings() {
        return uiSettings;
    }

    public final CaptureView.ExtendedSettings getExtendedSettings() {
        return extendedSettings;
    }

    /** The theme, applied to the view as it changes, and whether the start hint shows. */
    public final class UiSettingsImpl implements CaptureView.UISettings {
        public UITheme theme = UITheme.LIGHT;
        public boolean hintVisible = true;

        @Override
        public void setTheme(UITheme theme) {
            this.theme = theme;
            cameraStateListener.applyTheme(theme);
        }

        @Override
        public void setHintVisible(boolean visible) {
            this.hintVisible = visible;
        }
    }

    /** Where errors go, and the permissions that capture needs beside the camera. */
    public final class ExtendedSettingsImpl implements CaptureView.ExtendedSettings {
        @Override
        public void onError(CaptureErrors.Reason reason) {
            errorListener = reason;
        }

        @Override
        public void onPermissionsRequired(String[] permissions) {
            String[] required = new String[permissions.length + 1];
            required[0] = Manifest.permission.CAMERA;
            System.arraycopy(permissions, 0, required, 1, permissions.length);
            requiredPermissions = required;
        }
    }
}
