/*
 * State lives in a few fields that the callbacks share: camera is non-null only while capturing,
 * and frameInProgress and pictureInProgress keep at most one frame and one picture in flight.
 * startCapture opens the camera, starts the capture thread and registers onPreviewFrame. Frames
 * then go through the dispatcher to lookForDocument and back to onFrameLookedAt, while taken
 * pictures go through cropToDocument to onPictureProcessed. releaseCamera clears the camera, the
 * flags and the thread before freeing the device, so frame results that arrive later find camera
 * null and are ignored.
 */
package com.mitavik.mobile.uicomponents.internal.ui.camera;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.WindowInsets;

import com.mitavik.mobile.uicomponents.CaptureView;

import unnamed.CameraCompatBuilder;
import unnamed.CameraStateListener;
import unnamed.CaptureErrors;
import unnamed.CaptureScenario;
import unnamed.CaptureUISettings;
import unnamed.DocumentBoundaryDetector;
import unnamed.DocumentBounds;
import unnamed.DocumentQualityChecker;
import unnamed.EngineHolder;
import unnamed.FlashChecker;
import unnamed.ImageCaptureController;
import unnamed.ImageCaptureDispatcher;
import unnamed.ImageCaptureError;
import unnamed.ImageCaptureEvent;
import unnamed.ImageCaptureInfo;
import unnamed.ImageCaptureSettings;
import unnamed.ImageCaptureSuccess;
import unnamed.PermissionChecker;
import unnamed.PermissionListener;
import unnamed.UiStrings;

import unnamed.Unit;

/**
 * CaptureView's controller (not unnamed.CameraController, the camera-1 device class): asks for the
 * permissions that capture needs, opens the camera's preview while capturing, hands each picture
 * taken to the capture scenario, and holds the view's UI and extended settings.
 *
 * While capturing, preview frames go one at a time to a background thread, where the auto-capture
 * engine (EngineHolder) looks for the document's boundary; the view's controls show what it found,
 * and a document that passes the quality check is photographed when the scenario's auto-capture
 * is on. A taken picture is cropped to the document found in it before the scenario gets it.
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
    public final CaptureUISettings uiSettings;
    public final ExtendedSettingsImpl extendedSettings = new ExtendedSettingsImpl();

    public Camera camera;
    public CaptureScenario captureScenario;
    public CaptureErrors.Reason errorListener;
    /**
     * CAMERA alone by default; onPermissionsRequired replaces it with CAMERA plus the extra
     * permissions.
     */
    public String[] requiredPermissions = {Manifest.permission.CAMERA};
    public WindowInsets windowInsets;
    public boolean flashEnabled;
    /**
     * True from takePicture until the picture is handed on or fails; preview frames are skipped
     * meanwhile.
     */
    public boolean pictureInProgress;
    public final ImageCaptureController imageCaptureController;
    public final ImageCaptureDispatcher dispatcher;
    /** Taken pictures are looked at with the default settings, preview frames with no crop. */
    public final ImageCaptureSettings pictureSettings = new ImageCaptureSettings();
    public final ImageCaptureSettings frameSettings = ImageCaptureSettings.copy$default(pictureSettings, false, null, 0.0f, 6, null);
    public HandlerThread captureThread;
    /**
     * True while one preview frame is with the background thread; onFrameLookedAt clears it.
     */
    public boolean frameInProgress;

    public CameraController(PermissionListener permissionListener, CameraStateListener cameraStateListener,
                            PermissionChecker permissionChecker, CameraCompatBuilder cameraCompatBuilder,
                            FlashChecker flashChecker, UiStrings texts) {
        this.permissionListener = permissionListener;
        this.cameraStateListener = cameraStateListener;
        this.permissionChecker = permissionChecker;
        this.cameraCompatBuilder = cameraCompatBuilder;
        this.flashChecker = flashChecker;
        this.texts = texts;
        this.uiSettings = new CaptureUISettings(texts);
        // The capture controller is given takePicture as its callback.
        this.imageCaptureController = new ImageCaptureController(() -> {
            takePicture();
            return Unit.INSTANCE;
        });
        // The dispatcher's callbacks, in order: look at a frame, quit the looper of the thread
        // that runs it, show a frame's result, crop a picture, and take the processed picture,
        // whose points are not used here.
        this.dispatcher = new ImageCaptureDispatcher(info -> {
            lookForDocument(info);
            return Unit.INSTANCE;
        }, () -> {
            Looper.myLooper().quitSafely();
            return Unit.INSTANCE;
        }, event -> {
            onFrameLookedAt(event);
            return Unit.INSTANCE;
        }, picture -> {
            cropToDocument(picture);
            return Unit.INSTANCE;
        }, (picture, points) -> {
            onPictureProcessed(picture);
            return Unit.INSTANCE;
        });
    }

    /**
     * Without the permissions the hint shows and they are asked for; the host starts capture again
     * when it resumes after the answer.
     */
    public final void startCapture() {
        String[] missing = permissionChecker.getNotGranted(requiredPermissions);
        // With permissions missing, the listener learns whether to show a rationale, the request
        // goes out, and the camera stays closed.
        if (missing.length > 0) {
            permissionListener.onPermissionsDenied(permissionChecker.shouldShowRationale(missing));
            permissionChecker.request(missing);
            return;
        }
        permissionListener.onPermissionsGranted();
        permissionChecker.reportGranted(requiredPermissions);
        // Already capturing: a second start, such as on another resume, opens nothing more.
        if (camera != null) {
            return;
        }
        try {
            camera = cameraCompatBuilder.open();
            // Flash is set as soon as the camera opens, so a setFlashEnabled call made while
            // closed takes effect here.
            applyFlash();
            captureThread = new HandlerThread("ImageCapture");
            captureThread.start();
            // The dispatcher is bound to the thread before the preview callback is set, so the
            // first frame already has somewhere to go.
            dispatcher.init(captureThread);
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
        } catch (RuntimeException e) {
            // Any failing step is undone by releaseCamera, which copes with a camera or thread not
            // yet made; onCameraOpened is then never called.
            releaseCamera();
            reportError(e);
            return;
        }
        cameraStateListener.onCameraOpened();
        if (uiSettings.isHintVisible()) {
            cameraStateListener.showHint(texts.getImageCaptureHintStarted(), HINT_DURATION_MS);
        }
    }

    public final void stopCapture() {
        // onCameraClosed is told only when a camera was actually open.
        if (camera != null) {
            releaseCamera();
            cameraStateListener.onCameraClosed();
        }
    }

    public final void releaseCamera() {
        Camera opened = camera;
        // camera is cleared before anything else, so callbacks still on their way find it null or
        // different and ignore their results.
        camera = null;
        pictureInProgress = false;
        frameInProgress = false;
        if (captureThread != null) {
            // The background thread finishes what it holds and ends; what it reports is dropped.
            dispatcher.requestStop();
            dispatcher.release();
            captureThread = null;
        }
        if (opened != null) {
            // The preview callback is removed before stopping, so no frame reaches onPreviewFrame
            // for a released camera.
            opened.setPreviewCallback(null);
            opened.stopPreview();
            opened.release();
        }
    }

    /** One frame at a time is looked at; frames that come meanwhile, or while a picture is taken, are skipped. */
    public final void onPreviewFrame(byte[] data, Camera frameCamera) {
        // A frame from a camera other than the current one, whether released or replaced, is
        // dropped.
        if (data == null || frameInProgress || pictureInProgress || camera != frameCamera) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // Set before the frame is handed off and cleared only in onFrameLookedAt, so later frames
        // are skipped until the result returns.
        frameInProgress = true;
        dispatcher.requestStart(new ImageCaptureInfo(data, size.width, size.height));
    }

    /** On the background thread: the document's boundary in the frame, if the engine finds one. */
    public final void lookForDocument(ImageCaptureInfo info) {
        ImageCaptureEvent event;
        try {
            Bitmap frame = info.toBitmap();
            // The second value holds the corners found; null means no document in this frame.
            Point[] points = DocumentBoundaryDetector.detectBoundaries(EngineHolder.INSTANCE.getEngine(), frame, frameSettings).getSecond();
            event = new ImageCaptureSuccess(frame, points == null ? null : new DocumentBounds(points, info.getSize()));
        } catch (Exception e) {
            event = new ImageCaptureError(e);
        }
        dispatcher.processEvent(event);
    }

    /**
     * On the main thread: the view shows the boundary found, or the corners tip when there is none;
     * a document that passes the quality check is photographed when auto-capture is on.
     */
    public final void onFrameLookedAt(ImageCaptureEvent event) {
        // Cleared before the camera check, so a result that arrives after release doesn't leave
        // the flag set.
        frameInProgress = false;
        if (camera == null) {
            return;
        }
        if (event instanceof ImageCaptureError) {
            reportError(((ImageCaptureError) event).getException());
            return;
        }
        DocumentBounds document = ((ImageCaptureSuccess) event).getDocumentBoundaryData();
        // The controller hears of every frame, including frames with no document.
        imageCaptureController.onBoundaryEvent(new unnamed.BoundaryEvent(document));
        // takePicture itself guards again against a picture already in progress.
        if (document != null && captureScenario != null && captureScenario.isAutoCaptureEnabled()
                && DocumentQualityChecker.instance.isValid(document, frameSettings)) {
            takePicture();
        }
    }

    /**
     * On the background thread: the picture cropped to the document found in it; as taken when
     * none is found or the engine can't look.
     */
    public final void cropToDocument(Bitmap picture) {
        Bitmap result = picture;
        try {
            // The first value is the picture cropped to the document; null keeps the picture as it
            // was taken.
            Bitmap cropped = DocumentBoundaryDetector.detectBoundaries(EngineHolder.INSTANCE.getEngine(), picture, pictureSettings).getFirst();
            if (cropped != null) {
                result = cropped;
            }
        } catch (Exception e) {
            // No engine to look with: the picture goes on as taken.
        }
        // No corner points go along with the cropped picture.
        dispatcher.onTakenPictureProcessed(result, null);
    }

    public final void onPictureProcessed(Bitmap picture) {
        // Cleared so that preview frames and the next picture can proceed.
        pictureInProgress = false;
        if (captureScenario != null) {
            captureScenario.onPictureTaken(picture);
        }
    }

    /**
     * Takes a picture with the open camera and hands it to the capture scenario; the preview goes
     * on afterwards.
     */
    public final void takePicture() {
        final Camera opened = camera;
        // Nothing happens without an open camera or a scenario to receive the picture, or while
        // another picture is still in flight.
        if (opened == null || captureScenario == null || pictureInProgress) {
            return;
        }
        // Set before the call, so preview frames stop going to the background thread until the
        // picture is done.
        pictureInProgress = true;
        opened.takePicture(null, null, (data, taken) -> {
            // No data, or data that BitmapFactory can't decode, gives a null picture.
            Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            // The camera-1 API stops the preview to take a picture; it is restarted only when this
            // camera is still the current one.
            if (camera == taken) {
                taken.startPreview();
            }
            if (picture == null) {
                // The flag is cleared here because onPictureProcessed never runs for a picture
                // that didn't reach the dispatcher.
                pictureInProgress = false;
                reportError(new IllegalStateException("The camera gave no picture"));
            } else {
                dispatcher.processTakenPicture(picture);
            }
        });
    }

    public final void focusOnCurrentPosition() {
        if (camera != null) {
            try {
                // The focus result is ignored; the callback exists only to satisfy the call.
                camera.autoFocus((success, focused) -> { });
            } catch (RuntimeException e) {
                // A focus failure is reported rather than thrown to the caller.
                reportError(e);
            }
        }
    }

    /** The permission hint goes once the camera permission is granted. */
    public final void hideHint() {
        permissionListener.onPermissionsGranted();
    }

    public final void requestPermissions() {
        // Asks only for the permissions not yet granted.
        permissionChecker.request(permissionChecker.getNotGranted(requiredPermissions));
    }

    /** The controls below the status bar: the view's top inset moves the top corner tips down. */
    public final void applyWindowInsets(WindowInsets insets) {
        this.windowInsets = insets;
        uiSettings.setRotation(insets.getSystemWindowInsetTop());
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
        // With no camera open the setting is only remembered, and startCapture applies it later.
        if (camera == null || !isFlashAvailable()) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Torch mode keeps the light on continuously, rather than firing once per picture.
        parameters.setFlashMode(flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public final void reportError(Throwable error) {
        // Without a listener set through onError, errors are dropped.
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

    /** Where errors go, and the permissions that capture needs beside the camera. */
    public final class ExtendedSettingsImpl implements CaptureView.ExtendedSettings {
        @Override
        public void onError(CaptureErrors.Reason reason) {
            errorListener = reason;
        }

        @Override
        public void onPermissionsRequired(String[] permissions) {
            // CAMERA always comes first: passing [RECORD_AUDIO] gives [CAMERA, RECORD_AUDIO], and
            // a CAMERA passed in appears twice.
            String[] required = new String[permissions.length + 1];
            required[0] = Manifest.permission.CAMERA;
            System.arraycopy(permissions, 0, required, 1, permissions.length);
            requiredPermissions = required;
        }
    }
}
