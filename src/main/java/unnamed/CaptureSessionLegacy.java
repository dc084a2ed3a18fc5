/*
 * Queues image requests and collects the pictures each one needs. Two Handlers both route into
 * handleMessage: the main-looper handler drives request flow and result delivery, and a private
 * HandlerThread saves or decodes picture bytes. enqueueRequest adds to pendingRequests and
 * takeNextPicture starts one request at a time. onPictureTaken hands bytes to the worker, whose
 * outcome comes back as a stored Bitmap or Uri, or as an error. When the stored count reaches the
 * request's getRotation() value, the buffer goes to the listener and the next request starts;
 * start must be called before requests are accepted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureSessionLegacy implements Handler.Callback {
    private static final String TAG = "CaptureSessionLegacy";
    /**
     * Counts shots of the current request and is reset when a request starts.
     */
    public int captureCount = 0;
    /**
     * Gates every callback and listener call. This matters because destroy does not remove
     * messages already queued on mainHandler, and they still arrive afterwards.
     */
    public final AtomicBoolean isActive;

    /**
     * Snapshot of the current request's values plus the picture bytes, so the worker thread reads
     * none of the fields that the main thread clears or replaces.
     */
    private static class SaveRequest {

        public final boolean fromBitmap;
        public final Uri uri;
        public final int orientation;
        public final byte[] data;

        public SaveRequest(boolean fromBitmap, Uri uri, int orientation, byte[] data) {
            this.fromBitmap = fromBitmap;
            this.uri = uri;
            this.orientation = orientation;
            this.data = data;
        }
    }

    public interface Callback {

        void onCaptureDone();

        void onResult(ImageBuffer result);
    }

    public HandlerThread handlerThread;
    public Handler workHandler;
    public final Handler mainHandler;

    /**
     * Requests waiting their turn; only one is in progress at a time, held in currentParams, while
     * currentResult gathers its pictures.
     */
    public final Deque<ImageRequest> pendingRequests;

    public ImageRequest currentParams;
    public ImageBuffer currentResult;
    public final Callback listener;

    public CaptureSessionLegacy(Callback listener) {
        this.listener = listener;
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper(), this);
        mainHandler = new Handler(Looper.getMainLooper(), this);
        isActive = new AtomicBoolean(false);
        pendingRequests = new ArrayDeque<>();
    }

    public void start() {
        isActive.set(true);
    }

    /**
     * Work messages are removed before quitSafely, so only a save already running on the worker
     * can finish. Its reply lands on mainHandler and is ignored because isActive is now false.
     */
    public void destroy() {
        isActive.set(false);
        pendingRequests.clear();
        currentParams = null;
        currentResult = null;
        workHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
    }

    /**
     * Any failure aborts the whole batch: the Uris already stored for the request go to
     * TempFileCleaner.delete, every pending request is dropped too, and the listener gets a null
     * result.
     */
    public final void handleCaptureError() {
        CameraLog.error(TAG, "Capture error");
        if (currentResult != null) {
            TempFileCleaner.delete(currentResult.getUris());
        }
        pendingRequests.clear();
        currentParams = null;
        currentResult = null;
        if (isActive.get()) {
            listener.onResult(null);
        }
    }

    /**
     * Handles the message posted when a request starts and after each shot short of the target; it
     * only forwards to listener.onCaptureDone.
     */
    public final void onCaptureTimeout() {
        if (isActive.get()) {
            listener.onCaptureDone();
        }
    }

    /**
     * Ignored while inactive; otherwise queued at the tail, so requests run in arrival order.
     */
    public void enqueueRequest(ImageRequest request) {
        if (isActive.get()) {
            pendingRequests.addLast(request);
            takeNextPicture();
        }
    }

    /**
     * With currentParams cleared, the next takeNextPicture can start a new request, and
     * onPictureTaken and onPictureStored ignore further pictures for the old one.
     */
    public void clearParams() {
        currentParams = null;
    }

    /**
     * Does nothing while a request is in progress; the slot is freed in onPictureStored,
     * handleCaptureError or clearParams.
     */
    public final void takeNextPicture() {
        if (currentParams == null) {
            currentParams = pendingRequests.pollFirst();
            if (currentParams != null) {
                CameraLog.debug(TAG, "Take picture");
                currentResult = new ImageBuffer();
                captureCount = 0;
                Message.obtain(mainHandler, -1426006272).sendToTarget();
            }
        }
    }

    /**
     * Called once per shot with the picture bytes. The bytes go to the worker, and another shot is
     * requested until captureCount reaches getRotation(); with 3, shots 1 and 2 post another
     * message and shot 3 does not.
     */
    public void onPictureTaken(byte[] data) {
        if (!isActive.get()) {
            CameraLog.debug(TAG, "Picture taken, but capture session is destroyed");
            return;
        }

        if(currentParams == null) {
            CameraLog.warn(TAG, "Picture is taken, but capture params is null");
            return;
        }

        CameraLog.debug(TAG, "Picture taken");

        SaveRequest request = new SaveRequest(currentParams.isEnabled(),
                currentParams.getUri(), currentParams.getOffset(), data);

        Message.obtain(workHandler, -791613427, request).sendToTarget();

        captureCount++;

        if (captureCount < currentParams.getRotation()) {
            CameraLog.debug(TAG, "Captured " + captureCount + " of " + currentParams.getRotation());
            Message.obtain(mainHandler, -1426006272).sendToTarget();
        }
    }

    /**
     * Shared by both handlers, so the thread running a case depends on where the message was sent:
     * only processRequest messages go to workHandler, the rest to mainHandler. Returning false
     * leaves unknown codes to the Handler's own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -1426006272:
                onCaptureTimeout();
                break;
            case -1412567296: {
                onPictureStored(msg.obj);
                break;
            }
            case -1160712179: {
                handleCaptureError();
                break;
            }
            case -1143079216:
                onResultReady((ImageBuffer) msg.obj);
                break;
            case -791613427:
                processRequest((SaveRequest) msg.obj);
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Runs on the worker thread; a null decode fails the whole request through handleCaptureError.
     */
    public final void processBitmap(SaveRequest request) {
        Bitmap bitmap = BitmapDecoder.decode(request.orientation, request.data);

        if (bitmap == null) {
            Message.obtain(mainHandler, -1160712179).sendToTarget();
        } else {
            Message.obtain(mainHandler, -1412567296, bitmap).sendToTarget();
        }
    }

    /**
     * Runs on the main thread and counts only the kind of result received, Bitmap or Uri, against
     * getRotation(). When they match, the buffer is posted and the slot is freed before delivery
     * runs, so onResultReady can start the next request.
     */
    public final void onPictureStored(Object result) {
        if (!isActive.get()) {
            CameraLog.warn(TAG, "Picture stored, but camera session is destroyed.");
            return;
        }

        if (currentParams == null || currentResult == null) {
            CameraLog.warn(TAG, "Capture params and result should not be null when picture is stored.");
            return;
        }

        boolean isDone;

        if (result instanceof Bitmap) {
            currentResult.addBitmap((Bitmap) result);
            isDone = currentResult.getBitmapCount() == currentParams.getRotation();
        } else {
            currentResult.addUri((Uri) result);
            isDone = currentResult.getUriCount() == currentParams.getRotation();
        }

        if (isDone) {
            Message.obtain(mainHandler, -1143079216, currentResult).sendToTarget();
            currentParams = null;
            currentResult = null;
        }
    }

    /**
     * Runs on the worker thread and writes the bytes to a file named after the current millisecond
     * time, under the path of request.uri.
     */
    public final void savePicture(SaveRequest request) {
        long startTime = System.currentTimeMillis();
        String name = String.format("%s.jpg", System.currentTimeMillis());
        Uri file = Uri.withAppendedPath(request.uri, name);
        FileOutputStream output = null;

        try {
            File f = new File(file.getPath());
            File dir = f.getParentFile();
            // Creates missing parent directories and the file itself; a failure in either is
            // reported like a write error.
            boolean isDirExist = dir.exists() || dir.mkdirs();
            boolean isFileExist = f.exists() || f.createNewFile();

            if (!isDirExist || !isFileExist) {
                CameraLog.error(TAG, "File=" + file + " is not exist and cannot be created.");
                Message.obtain(mainHandler, -1160712179).sendToTarget();
                return;
            }

            output = new FileOutputStream(f);
            output.write(request.data);
            output.flush();
            long time = System.currentTimeMillis() - startTime;
            CameraLog.debug(TAG, "File=" + file + " successfully saved in " + time + " ms.");
            Message.obtain(mainHandler, -1412567296, file).sendToTarget();
        } catch (IOException e) {
            CameraLog.error(TAG, "Failed to store picture to " + file, e);
            Message.obtain(mainHandler, -1160712179).sendToTarget();
        } catch (OutOfMemoryError e) {
            CameraLog.error(TAG, "Out of memory while trying to store picture to " + file, e);
            Message.obtain(mainHandler, -1160712179).sendToTarget();
        } finally {
            IoUtils.closeQuietly(output);
        }
    }

    public final void processRequest(SaveRequest request)  {
        if(request.fromBitmap) {
            processBitmap(request);
        } else {
            savePicture(request);
        }
    }

    /**
     * Delivery and the start of the next request happen together, so a request queued while
     * another was in progress starts here.
     */
    public final void onResultReady(ImageBuffer result) {
        if(!isActive.get()) {
            return;
        }

        listener.onResult(result);
        takeNextPicture();
    }
}
