/*
 * Drives one back-facing camera through the legacy android.hardware.Camera API, from opening the
 * device to handing captured frames to registered PresenterCallback listeners. open() opens the
 * device on the calling thread, then posts EVENT_START_PREVIEW to a main-looper CameraHandler,
 * which runs startPreviewSession to apply flash, focus and picture size and to attach the preview
 * to the AutoFitTextureView. Capture requests enter a CaptureSessionLegacy through requestFrame;
 * onCaptureDone leads to takePictureInternal, which waits for a preview frame, runs auto focus
 * with a 1500 ms timeout when supported, and calls Camera.takePicture, while onResult fans
 * delivered ImageBuffers out to the listeners. The int state, the preview and picture flags and
 * the camera reference are shared by all these paths and reset by releaseCamera; open() does
 * nothing while state is opening or opened.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.WindowManager;

import com.mitavik.mobile.uicomponents.internal.ui.camera.view.AutoFitTextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Camera controller class that able to control camera and capture images
 * Preview surface must be rotated on some devices
 */

public class CameraController
        implements CameraInterface,
        CaptureSessionLegacy.Callback {

    /**
     * Values of state; open() refuses to start while state is STATE_OPENING or STATE_OPENED, and
     * CameraHandler drops its events once state is STATE_CLOSED.
     */
    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_OPENED = 2;
    /**
     * Negative codes passed to eventListener.onProgress for open, preview and capture failures.
     */
    private static final int ERROR_CANNOT_OPEN_CAMERA = -1;
    private static final int ERROR_NO_CAMERA_PREVIEW = -2;
    private static final int ERROR_PICTURE = -100;

    /**
     * Delay before timeoutRunnable fires after takePictureInternal starts auto focus;
     * releaseCamera and a failed autoFocus call remove it first.
     */
    private static final int TIMEOUT_FOCUSING_MS = 1500;


    /**
     * Message.what codes handled by CameraHandler.handleMessage.
     */
    private static final int EVENT_OPEN_CAMERA_FAILED = -10000;
    private static final int EVENT_START_PREVIEW = 20000;

    /**
     * Capture session created with this controller as its callback; requestFrame enqueues into it,
     * startPreviewSession starts it and releaseCamera clears its params.
     */
    public final CaptureSessionLegacy para;
    public final Size viewSize;
    public final Size targetPictureSize;
    public Camera camera;
    public BinaryChannel cameraControls;
    public final Context context;
    public final CameraConfig cameraConfig;
    public final CaptureStateListener eventListener;
    public CameraCallback callback;
    public final AutoFitTextureView textureView;
    public int state = STATE_CLOSED;
    /**
     * Index found once in the constructor; -1 means no back-facing camera, and every open() then
     * reports ERROR_CANNOT_OPEN_CAMERA.
     */
    public int cameraId = -1;

    /**
     * previewAvailable turns true on the first onTextureAvailable after startPreview resets it;
     * pictureRequested lasts from takePictureInternal until takePicture is accepted;
     * pictureInProgress spans requestFrame to onResult; takePicturePending marks a capture waiting
     * for the next onTextureAvailable.
     */
    public boolean previewAvailable;
    public boolean pictureRequested;
    public boolean pictureInProgress;
    public boolean takePicturePending;

    public FlashController flashController;
    public boolean flashEnabled = false;
    public FocusController focusController;

    /**
     * Preview info reported to clients
     */
    public CameraPreviewInfo settings = new CameraPreviewInfo();

    /**
     * A HashSet, so adding the same listener twice keeps one entry, and onResult calls listeners
     * in no fixed order.
     */
    public final Set<PresenterCallback> listeners = new HashSet<>();

    /**
     * Called when auto focus mode complete
     */
    public final Camera.AutoFocusCallback autoFocusCallback = new CameraAutoFocusCallback(this);

    public final CameraHandler handler;
    /**
     * Restart take picture if auto focus mode exceed time limit
     */
    public final Runnable timeoutRunnable = new TimeoutRunnable(this);

    /**
     * Called on tick before picture process
     */
    public final Camera.ShutterCallback shutterCallback = new ShutterListener(this);

    /**
     * Called when the raw image data is available
     */
    public final Camera.PictureCallback rawCallback = new RawPictureCallback(this);

    /**
     * Called when the postview image data is available
     */
    public final Camera.PictureCallback postviewCallback = new PostviewPictureCallback(this);

    /**
     * Called when the compressed image data is available
     */
    public final Camera.PictureCallback jpegCallback = new CameraPictureCallback(this);

    /**
     * Called on preview surface status changes
     */
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new PreviewSurfaceListener(this);
    public final CameraTimeLogger previewMonitor;

    /**
     * @param context       context used to access camera related services
     * @param eventListener used as activity events listener
     */
    public CameraController(Context context, CaptureStateListener eventListener,
                            CameraConfig cameraConfig,
                            AutoFitTextureView textureView,
                            boolean flashEnabled,
                            Size viewSize,
                            Size pictureSizeThreshold) {
        this.context = context;
        this.eventListener = eventListener;
        this.cameraConfig = cameraConfig;
        this.textureView = textureView;
        this.flashEnabled = flashEnabled;

        cameraId = findBackCameraId();
        flashController = new FlashController(context);
        focusController = new FocusController(context);
        handler = new CameraHandler();
        previewMonitor = new CameraTimeLogger();
        para = new CaptureSessionLegacy(this);
        this.viewSize = viewSize;
        targetPictureSize = pictureSizeThreshold;
    }

    /**
     * @return back-facing camera id or -1, if back-facing camera is not available
     */
    public final int findBackCameraId() {
        //Get camera count
        int cameraCount = android.hardware.Camera.getNumberOfCameras();

        // One CameraInfo is reused and overwritten for each index; the lowest back-facing index is
        // returned.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        //Iterate through cameras searching for back facing
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        //Not found
        return -1;
    }

    /**
     * Runs on the caller's thread through CameraHandler.openCameraNow; any exception from
     * Camera.open is logged and leaves camera null.
     */
    public void openCameraDevice() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            CameraLog.error("CameraLegacy", e.getMessage(), e);
            camera = null;
        } catch (Exception e) {
            CameraLog.error("CameraLegacy", "Camera is not available.", e);
            camera = null;
        }

        // Either branch posts EVENT_START_PREVIEW to the main-looper handler, and handleMessage
        // then runs startPreviewSession unless releaseCamera has set STATE_CLOSED in the meantime.
        if (camera != null) {
            handler.schedulePreviewRetry();
        } else {
            handler.scheduleStartPreview();
        }
    }

    public void reportOpenError() {
        // -1 matches none of the STATE_ constants, so the guard in open() lets a later open()
        // through, while CameraHandler still treats this state as not closed.
        state = -1;
        previewStarted = false;
        eventListener.onProgress(ERROR_CANNOT_OPEN_CAMERA);
    }

    public void startPreviewSession() {
        CameraLog.debug("CameraLegacy", "Camera opened");

        try {
            // Must be set first, because setFlashEnabled and setPreviewSize return early in any
            // other state.
            state = STATE_OPENED;

            setFlashEnabled(flashEnabled);

            focusController.configure(camera);
            // The picture size is set before openPreview because getTargetSize derives the preview
            // aspect ratio from the current picture size.
            configurePictureSize();

            // When textureView.a() is true the preview opens now at the view's measured size; the
            // listener registered next watches later surface changes.
            if (textureView.a()) {
                openPreview(textureView.getSurfaceTexture(),
                        textureView.getMeasuredWidth(),
                        textureView.getMeasuredHeight());
            }

            // Watch preview surface changes
            textureView.setSurfaceTextureListener(surfaceTextureListener);
            // The capture session starts only after preview setup and listener registration
            // succeeded; any RuntimeException above skips it and reports ERROR_CANNOT_OPEN_CAMERA.
            para.start();
        } catch (RuntimeException e) {
            CameraLog.error("CameraLegacy", "Camera initialization error", e);
            reportOpenError();
        }
    }

    @Override
    public void destroy() {
        releaseCamera();
        para.destroy();
    }

    public void onTextureAvailable() {
        // Only the first call after startPreview records the first frame and cancels a leftover
        // auto focus, and the cancel is skipped when a capture is waiting for this frame.
        if (!previewAvailable) {
            previewMonitor.recordFirstFrame();
            CameraLog.debug("CameraLegacy", "Preview is available");
            if (!takePicturePending) {
                safeCancelAutoFocus();
            }
        }

        previewAvailable = true;

        // A pending capture is retried once here, and only while pictureRequested is still set.
        if (takePicturePending) {
            CameraLog.debug("CameraLegacy", "Postponed take picture");
            takePicturePending = false;

            if (pictureRequested) {
                takePictureInternal();
            }
        }
    }

    public void capturePicture() {
        // On success pictureRequested is cleared; on a RuntimeException pictureInProgress is
        // cleared and ERROR_PICTURE reported, so a new request can start.
        try {
            /**
             * Take picture request may fail
             */
            camera.takePicture(shutterCallback, rawCallback, postviewCallback, jpegCallback);
            // Picture was taken
            pictureRequested = false;
        } catch (RuntimeException e) {
            pictureInProgress = false;
            eventListener.onProgress(ERROR_PICTURE);
        }
    }

    public void releaseCamera() {
        // STATE_CLOSED comes first so queued CameraHandler events become no-ops, and the focus
        // timeout is removed before the device goes away.
        state = STATE_CLOSED;
        handler.removeCallback(timeoutRunnable);
        textureView.setSurfaceTextureListener(null);

        if (camera != null) {
            CameraLog.debug("CameraLegacy", "Release camera device");
            // Stop preview...
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        cameraControls = null;

        para.clearParams();
        // Flags reset so the next preview waits for a fresh frame and no capture counts as
        // running.
        previewAvailable = false;
        pictureInProgress = false;
    }

    public final void safeAutoFocus() {
        CameraLog.debug("CameraLegacy", "Safe auto focus camera");

        try {
            previewMonitor.startAutoFocus();
            camera.autoFocus(autoFocusCallback);
        } catch (RuntimeException e) {
            CameraLog.error("CameraLegacy", "Failed to auto focus", e);
            // If autoFocus throws, the timeout is dropped and the capture is marked pending, so
            // onTextureAvailable retries takePictureInternal while pictureRequested is set.
            handler.removeCallback(timeoutRunnable);
            schedulePictureCapture();
        }
    }

    public final void safeCancelAutoFocus() {
        CameraLog.debug("CameraLegacy", "Safe cancel auto focus camera");

        // Exceptions are swallowed so callers such as restartAutoFocus go on to start a new focus
        // pass.
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Schedule capture take when preview will be available
     */
    public final void schedulePictureCapture() {
        CameraLog.debug("CameraLegacy", "Schedule take picture");
        takePicturePending = true;
    }

    public final void configurePictureSize() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> captureSizes = parameters.getSupportedPictureSizes();

        boolean needCameraUpdate = false;

        // Capture size
        Camera.Size optimalSize = camera.new Size(targetPictureSize.getWidth(), targetPictureSize.getHeight());
        // An exact match for targetPictureSize wins, since Camera.Size equality compares width and
        // height; otherwise picture sizes sharing an aspect ratio with some preview size are
        // searched for one near 1920x1080 at 16:9.
        if (captureSizes.contains(optimalSize)) {
            // Set size that interested
            needCameraUpdate = true;
        } else {
            List<Camera.Size> supportedPictureSizes = filterPictureSizes(parameters);
            optimalSize = chooseOptimalSize(supportedPictureSizes, 1920,
                    1080,
                    camera.new Size(1920, 1080), true);

            // With overMax true chooseOptimalSize returns null only for an empty list, i.e. when
            // no picture size shares a ratio with a preview size; the camera then keeps its
            // current picture size.
            if (optimalSize != null) {
                needCameraUpdate = true;
            }
        }


        if (needCameraUpdate) {
            parameters.setPictureSize(optimalSize.width, optimalSize.height);
            CameraLog.debug("CameraLegacy", "Set camera output to [w=" + optimalSize.width
                    + "; h=" + optimalSize.height + "]");
            camera.setParameters(parameters);
        }
    }

    public boolean previewStarted;

    public void startPreview() {
        previewAvailable = false;
        // previewAvailable is cleared before starting so onTextureAvailable treats the next frame
        // as the first one.
        camera.startPreview();
    }

    public final void takePictureInternal() {
        CameraLog.debug("CameraLegacy", "Take picture internal");

        // Set before the preview check so a deferred capture still runs from onTextureAvailable.
        pictureRequested = true;

        if (previewAvailable) {
            if (focusController.isAutoFocusSupported(camera)) {
                safeAutoFocus();
                // The timeout is armed after autoFocus is requested and runs on the main looper
                // after 1500 ms unless removed.
                handler.postDelayed(timeoutRunnable, TIMEOUT_FOCUSING_MS);
            } else {
                capturePicture();
            }
        } else {
            schedulePictureCapture();
        }
    }

    @Override
    public void onCaptureDone() {
        // Ignored unless the camera is fully opened, so capture steps arriving while opening or
        // after release do nothing.
        if (state == STATE_OPENED) {
            previewMonitor.startPreview();
            takePictureInternal();
        }
    }

    /**
     * @param camParams parameters with picture sizes
     * @return sizes with the same aspect ratio as preview sizes
     */
    public final List<Camera.Size> filterPictureSizes(Camera.Parameters camParams) {
        List<Camera.Size> pictureSizes = camParams.getSupportedPictureSizes();
        List<Camera.Size> previewSizes = camParams.getSupportedPreviewSizes();
        List<Camera.Size> filteredSizes = new ArrayList<>();
        // The order of pictureSizes is kept, and the break adds each picture size at most once
        // even if several preview sizes match it; e.g. 4000x3000 is kept when 640x480 is a preview
        // size, since both are 4:3.
        for (Camera.Size pictureSize : pictureSizes) {
            for (Camera.Size previewSize : previewSizes) {
                if (isSameAspectRatio(previewSize, pictureSize)) {
                    filteredSizes.add(pictureSize);
                    break;
                }
            }
        }

        return filteredSizes;
    }

    @Override
    public CameraPreviewInfo getSettings() throws IllegalStateException {
        if (camera != null && settings != null) {
            return settings;
        }

        throw new IllegalStateException("Camera is not ready");
    }

    @Override
    public void open() {
        previewMonitor.resetJpegCallback();
        // With no back-facing camera the error is reported at once and state is left untouched.
        if (cameraId < 0) {
            CameraLog.warn("CameraLegacy", "Device haven't back-facing camera.");
            previewStarted = false;
            eventListener.onProgress(ERROR_CANNOT_OPEN_CAMERA);
            return;
        }

        if (state == STATE_OPENING || state == STATE_OPENED) {
            // Camera is opening or opened
            return;
        }

        CameraLog.debug("CameraLegacy", "Open camera device");

        // Open camera device
        state = STATE_OPENING;
        // Opens synchronously; preview setup follows later from the main-looper handler.
        handler.openCameraNow();
    }

    @Override
    public BinaryChannel getCameraControls() throws IllegalStateException {
        if (camera == null) {
            throw new IllegalStateException("Camera is not ready");
        }

        // Created lazily for the current camera; releaseCamera clears it, so after a reopen it
        // wraps the new device.
        if (cameraControls == null) {
            cameraControls = new LegacyCameraControls(camera);
        }

        return cameraControls;
    }

    @Override
    public void restartAutoFocus() {
        // Focus state is reset, any running auto focus cancelled, and a new pass started, in that
        // order.
        focusController.reset(camera);
        safeCancelAutoFocus();
        safeAutoFocus();
    }

    @Override
    public boolean isPreviewStarted() {
        return previewStarted;
    }

    public void openPreview(SurfaceTexture texture, int width, int height) {
        // Only setPreviewTexture throws IOException, reported as ERROR_NO_CAMERA_PREVIEW;
        // RuntimeExceptions from the other calls propagate to the caller, such as the catch in
        // startPreviewSession.
        try {
            camera.setPreviewTexture(texture);
            setPreviewSize(width, height);
            configureTransform(width, height);

            startPreview();
            // previewStarted turns true and onStarted fires only after startPreview returned
            // without throwing.
            previewStarted = true;
            eventListener.onStarted();
        } catch (IOException e) {
            CameraLog.error("CameraLegacy", "Failed to set preview surface.", e);
            previewStarted = false;
            eventListener.onProgress(ERROR_NO_CAMERA_PREVIEW);
        }
    }

    /**
     * Sets the preview size with the same aspect ratio as width, height or
     * the closest preview size, if no aspect sizes found
     *
     * @param width  current view width
     * @param height current view height
     */
    public final void setPreviewSize(int width, int height) {
        if (state != STATE_OPENED) {
            return;
        }

        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        if (previewSizes.isEmpty()) {
            CameraLog.warn("CameraLegacy", "No suitable preview sizes available");
            return;
        }

        // viewSize is used as is only when the camera lists it exactly; otherwise a size is
        // derived from the view dimensions through getTargetSize.
        Camera.Size previewSize = camera.new Size(viewSize.getWidth(), viewSize.getHeight());
        if (!previewSizes.contains(previewSize)) {  // If user has not overrule the default size
            Camera.Size targetSize = getTargetSize(width, height);
            previewSize = chooseOptimalSize(previewSizes, targetSize.width, targetSize.height,
                    targetSize, true);
            if (previewSize == null) {
                previewSize = chooseClosestSize(previewSizes, targetSize);
            }
        }

        if (previewSize != null) {
            CameraLog.debug("CameraLegacy", "Set preview size to " + previewSize.width + "x" + previewSize.height);
            // settings takes the new preview dimensions and keeps its orientation, which
            // configureTransform sets afterwards.
            settings = settings.copy(previewSize.width, previewSize.height, settings.getOrientation());
            params.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(params);
        }
    }

    public void configureTransform(int viewWidth, int viewHeight) {
        textureView.getSurfaceTexture().setDefaultBufferSize(viewWidth, viewHeight);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int rotation = display.getRotation();
        int degrees = RotationUtils.toDegrees(rotation);
        // Example: sensor orientation 90 with toDegrees giving 0 yields (90 - 0 + 360) % 360 = 90;
        // with 270 it yields (90 - 270 + 360) % 360 = 180. Adding 360 keeps the sum non-negative
        // before the modulo.
        int result = (info.orientation - degrees + 360) % 360;

        settings = settings.copy(settings.getWidth(), settings.getHeight(), result);

        Camera.Parameters params = camera.getParameters();
        camera.setDisplayOrientation(result);
        Camera.Size isize = params.getPreviewSize();

        int scaledWidth;
        int scaledHeight;

        // Check what are current width and height
        boolean landscapeView = viewWidth > viewHeight;
        boolean landscapeImage = isize.width >= isize.height;

        // Preview dimensions are swapped when view and preview orientation differ: a 1080x1920
        // portrait view with a 1920x1080 preview gives 1080x1920. A square preview counts as
        // landscape, a square view as portrait.
        if ((landscapeView && landscapeImage) || (!landscapeView && !landscapeImage)) {
            scaledWidth = isize.width;
            scaledHeight = isize.height;
        } else {
            scaledWidth = isize.height;
            scaledHeight = isize.width;
        }

        CameraLog.debug("CameraLegacy", "View width=" + viewWidth + "; view height=" + viewHeight);
        CameraLog.debug("CameraLegacy", "Preview width=" + scaledWidth + "; preview height=" + scaledHeight);

        textureView.abstract_((int) (0.5f + scaledWidth), (int) (0.5f + scaledHeight));
    }

    /**
     * @param viewWidth  current view width or 0, if not available
     * @param viewHeight current view height or 0, if not available
     * @return target size for preview surface on which Camera View will be drawn
     */
    public final Camera.Size getTargetSize(int viewWidth, int viewHeight) {
        Camera.Size pSize = camera.getParameters().getPictureSize();
        float aspectRatio = (float) pSize.width / pSize.height;

        Camera.Size isize;
        if (viewWidth > 0 && viewHeight > 0) { // Check if the width and height is set
            int newWidth, newHeight;
            int height = Math.max(viewWidth, viewHeight);
            int width = Math.min(viewWidth, viewHeight);

            // Do not stretch image
            if (height < width * aspectRatio) {
                newHeight = (int) (width * aspectRatio + 0.5f);
                newWidth = width;
            } else {
                newWidth = (int) (height / aspectRatio + 0.5f);
                newHeight = height;
            }

            // The long side is passed as width, so the target is always given in landscape order.
            isize = camera.new Size(newHeight, newWidth);
        } else { // The width and height are not set
            // Without view dimensions the display size is used, with the display height passed as
            // the width.
            WindowManager wm = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            isize = camera.new Size(display.getHeight(), display.getWidth());
        }

        return isize;
    }


    /**
     * Check if two sized have the same aspect ratio with some threshold
     *
     * @param size1 first size
     * @param size2 second size
     * @return <b>true</b> if two sized are the same
     */
    public final boolean isSameAspectRatio(Camera.Size size1, Camera.Size size2) {
        // Long side over short side, so orientation does not matter: 1920x1080 and 1080x1920 both
        // give about 1.7778 and match.
        double originAspectRatio = (double) Math.max(size1.width, size1.height) / Math.min(size1.width, size1.height);
        double previewAspectRatio = (double) Math.max(size2.width, size2.height) / Math.min(size2.width, size2.height);

        return Math.abs(originAspectRatio - previewAspectRatio) < 0.0001;
    }

    @Override
    public void addListener(PresenterCallback listener) {
        listeners.add(listener);
    }

    /**
     * @param sizes     candidate sizes
     * @param width     target width
     * @param height    target height
     * @param ratioSize size whose aspect ratio is preferred
     * @param overMax   flag if sizes smaller than the target size are allowed
     */
    public static Camera.Size chooseOptimalSize(List<Camera.Size> sizes, int width, int height,
                                                Camera.Size ratioSize, boolean overMax) {
        double tolerance = 0.05;
        double bestHeightDift = Double.MAX_VALUE;
        double bestWidthDift = Double.MAX_VALUE;
        // The target is normalized so minWidth is the long side and minHeight the short side.
        int minWidth = Math.max(width, height);
        int minHeight = Math.min(width, height);

        boolean aspectRatioFound = false;

        Camera.Size bestSize = null;
        double targetRatio = (double) Math.max(ratioSize.width, ratioSize.height)
                / Math.min(ratioSize.width, ratioSize.height);

        for (Camera.Size size : sizes) {
            // Skip sizes that are smaller than requested
            if (!overMax && (size.width < minWidth || size.height < minHeight)) {
                continue;
            }

            // previewRatio is width over height as given, while targetRatio is long side over
            // short side.
            double previewRatio = (double) size.width / size.height;
            double heightDift = Math.abs(size.height - minHeight);
            double widthDift = Math.abs(size.width - minWidth);

            // Until a size within 0.05 of targetRatio appears, any size may become best; the first
            // match resets the best differences so only matching sizes compete from then on.
            if (Math.abs(previewRatio - targetRatio) > tolerance) {
                if (aspectRatioFound) {
                    continue;
                }
            } else {
                if (!aspectRatioFound) {
                    aspectRatioFound = true;
                    bestHeightDift = Double.MAX_VALUE;
                    bestWidthDift = Double.MAX_VALUE;
                }
            }

            // A size replaces the best only if it is no farther in both dimensions. Example with
            // 4000x3000, 1920x1080, 1280x720 and target 1920x1080: 4000x3000 is taken first,
            // 1920x1080 matches 16:9, resets and wins with zero differences, and 1280x720, at 640
            // and 360 away, is rejected.
            if (heightDift <= bestHeightDift && widthDift <= bestWidthDift) {
                bestHeightDift = heightDift;
                bestWidthDift = widthDift;
                bestSize = size;
            }
        }

        if (!aspectRatioFound) {
            CameraLog.info("CameraLegacy", "No preview size match the aspect ratio");
        }

        return bestSize;
    }

    /**
     * Update flash mode depends on device and user needs
     */
    @Override
    public void setFlashEnabled(boolean flashEnabled) {
        // Before STATE_OPENED the value is dropped, not stored; startPreviewSession applies the
        // stored flashEnabled once the camera is opened.
        if (state != STATE_OPENED) {
            return;
        }
        this.flashEnabled = flashEnabled;
        if (flashEnabled) {
            flashController.turnOn(camera);
        } else {
            flashController.turnOff(camera);
        }
    }

    @Override
    public boolean isFlashSupported() {
        return state == STATE_OPENED && flashController.isSupported(camera);
    }


    /**
     * @param previewSizes candidate sizes
     * @param shotSize     target size
     * @return size closest to the target size
     */
    public final Camera.Size chooseClosestSize(List<Camera.Size> previewSizes, Camera.Size shotSize) {
        int minWidth = Math.max(shotSize.width, shotSize.height);
        int minHeight = Math.min(shotSize.width, shotSize.height);

        double bestHeightDift = Double.MAX_VALUE;
        double bestWidthDift = Double.MAX_VALUE;

        Camera.Size adjustedSize = null;

        for (Camera.Size size : previewSizes) {
            double heightDift = Math.abs(size.height - minHeight);
            double widthDift = Math.abs(size.width - minWidth);

            // Same both-dimensions rule as chooseOptimalSize without ratio filtering; the first
            // size is always taken since differences start at MAX_VALUE, and on a tie the later
            // size wins.
            if (heightDift <= bestHeightDift && widthDift <= bestWidthDift) {
                bestHeightDift = heightDift;
                bestWidthDift = widthDift;
                adjustedSize = size;
            }
        }

        return adjustedSize;
    }

    @Override
    public void setCallback(CameraCallback cameraCallback) {
        callback = cameraCallback;
    }

    @Override
    public void removeListener(PresenterCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void requestFrame(ImageRequest request) {
        // Set before enqueueing and cleared by onResult; the request is offset by the display
        // orientation last stored in settings.
        pictureInProgress = true;

        para.enqueueRequest(request.withOffset(settings.getOrientation()));
    }

    /**
     * @param data frame
     */
    @Override
    public void onResult(ImageBuffer data) {
        // A null buffer is reported as ERROR_PICTURE and reaches no listener; either way
        // pictureInProgress ends.
        if (data == null) {
            eventListener.onProgress(ERROR_PICTURE);
        } else {
            for (final PresenterCallback listener : listeners) {
                listener.onEvent(data);
            }
        }

        pictureInProgress = false;
    }

    /**
     * Handle preview & camera events
     */
    class CameraHandler implements Handler.Callback {

        /**
         * Bound to the main looper, so handleMessage and posted runnables such as timeoutRunnable
         * run on the main thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper(), this);

        public CameraHandler() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_OPEN_CAMERA_FAILED:
                    // Events that arrive after releaseCamera set STATE_CLOSED are dropped.
                    if (state != STATE_CLOSED) {
                        reportOpenError();
                    }
                    break;
                case EVENT_START_PREVIEW:
                    if (state != STATE_CLOSED) {
                        startPreviewSession();
                    }
                    break;
                default:
                    // Unknown codes return false, so the Handler passes them on to its own
                    // handleMessage.
                    return false;
            }
            return true;
        }

        public void scheduleStartPreview() {
            handler.sendEmptyMessage(EVENT_START_PREVIEW);
        }

        public void schedulePreviewRetry() {
            handler.sendEmptyMessage(EVENT_START_PREVIEW);
        }

        public void removeCallback(Runnable runnable) {
            handler.removeCallbacks(runnable);
        }

        public void openCameraNow() {
            // Calls openCameraDevice directly on the caller's thread, not through the message
            // queue.
            openCameraDevice();
        }

        public void postDelayed(Runnable runnable, long delay) {
            handler.postDelayed(runnable, delay);
        }
    }

}
