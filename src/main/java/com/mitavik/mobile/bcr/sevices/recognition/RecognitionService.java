/*
 * Runs OCR on one image per intent and returns the result through a PendingIntent. start packs the
 * image URI, the PendingIntent and a back-side flag. onHandleIntent reads them into fields and
 * blocks its worker thread while a separate recognizer thread does the work. The back side goes
 * through plain text recognition and the front through the business-card data-capture profile;
 * both first look for a barcode, blank its area in the bitmap and merge its data. Engine progress
 * callbacks broadcast percentages and report cancellation through a shared flag.
 */
package com.mitavik.mobile.bcr.sevices.recognition;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.rtr.IRecognitionCoreAPI;
import com.mitavik.mobile.rtr.Language;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Analytics2;
import unnamed.BarcodeUtils;
import unnamed.BitmapLoader;
import unnamed.ContactInfo;
import unnamed.EngineHolder;
import unnamed.ItemRepository;
import unnamed.Logger3;
import unnamed.OcrLanguage;
import unnamed.ParcelUtils;
import unnamed.RecognitionResult;
import unnamed.RecognizerThread;
import unnamed.ScanResultBuilder;
import unnamed.ScopeManager;
import unnamed.StopReceiver;
import unnamed.StorageUtils;
import unnamed.StreamUtils;
import unnamed.ToastHelper;

public class RecognitionService extends IntentService implements IRecognitionCoreAPI.TextRecognitionCallback,
        IDataCaptureCoreAPI.Callback {

    /**
     * Fixed work files in the storage root, one pair for the front image and one for the back; the
     * static getters below choose between them by isBackImage.
     */
    public static final String cropPath = StorageUtils.getRootDir() + "/crop.jpg";
    public static final String cropBackPath = StorageUtils.getRootDir() + "/crop_back.jpg";
    public static final String colorFilterPath = StorageUtils.getRootDir() + "/color_filter.jpg";
    public static final String colorFilterBackPath = StorageUtils.getRootDir() + "/color_filter_back.jpg";
    /**
     * Atomic because cancel can run on a different thread from the progress callbacks that read
     * the flag.
     */
    public final AtomicBoolean cancelFlag = new AtomicBoolean(false);
    public BroadcastReceiver stopReceiver;
    public Uri imageUri;
    public PendingIntent pendingResult;
    public boolean isBackImage;
    /**
     * Set by reportProgress once it sees the cancel flag; the recognition methods check it to drop
     * the result.
     */
    public boolean interrupted;
    /**
     * Last percentage seen by reportProgress, used to throttle progress broadcasts.
     */
    public int lastProgress;
    /**
     * Set by onTextOrientationDetected and passed to the result builders; reset to ROTATION_0
     * after each sent result so the next image does not inherit it.
     */
    public int rotation = Surface.ROTATION_0;
    public Analytics2 progressListener;
    public ItemRepository languageProvider;
    /**
     * Last data-capture warning kept by onProgress; sent with the result and cleared in recognize.
     */
    public IDataCaptureCoreAPI.Warning warning;

    public RecognitionService() {
        super("RecognitionService");
        setIntentRedelivery(true);
    }

    public static Uri getColorFilterUri(boolean isBackImage) {
        return Uri.fromFile(new File(isBackImage ? colorFilterBackPath : colorFilterPath));
    }

    public static Uri getCropUri(boolean isBackImage) {
        return Uri.fromFile(new File(isBackImage ? cropBackPath : cropPath));
    }

    public static String getColorFilterPath(boolean isBackImage) {
        return isBackImage ? colorFilterBackPath : colorFilterPath;
    }

    public static String getCropPath(boolean isBackImage) {
        return isBackImage ? cropBackPath : cropPath;
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, RecognitionService.class));
    }

    public static void runRecognition(RecognitionService service) {
        service.recognize();
    }

    public static void start(Context context, Uri imageUri, PendingIntent pendingIntent, boolean isBackImage) {
        context.startService(new Intent(context, RecognitionService.class)
                .putExtra("com.mitavik.mobile.bcr.IMAGE_URI", imageUri)
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingIntent)
                .putExtra("com.mitavik.mobile.bcr.KEY_IS_RECOGNITION_BACK_IMAGE", isBackImage));
    }

    /**
     * Maps the default items of the injected language provider to engine Language values in
     * collection order; an empty collection gives an empty array.
     */
    public final Language[] getLanguages() {
        Collection<OcrLanguage> ocrLanguages = languageProvider.getDefaultItems();
        return StreamUtils.mapToList(ocrLanguages, OcrLanguage::getLanguage).toArray(new Language[0]);
    }

    /**
     * join is retried in a loop so this method never returns before the recognizer thread has
     * ended; an interrupt while waiting sets the cancel flag and the wait continues.
     */
    public final void runOnRecognizerThread() {
        final HandlerThread thread = new RecognizerThread(this, "Recognizer");
        thread.start();
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                Logger3.w("RecognitionService", "Waiting for recognizer interrupted", e);
                cancel();
            }
        }
    }

    public final void recognize() {
        // Per-image state is reset here because one service instance handles intents one after
        // another and these fields survive between them.
        cancelFlag.set(false);
        interrupted = false;
        lastProgress = 0;
        warning = null;
        // A mutable bitmap is needed because drawMarkedRect paints on it and leaves an immutable
        // one untouched.
        Bitmap bitmap = BitmapLoader.getMutableImage2(this, imageUri);
        if (isBackImage) {
            recognizeText(bitmap);
        } else {
            recognizeDataCapture(bitmap);
        }
    }

    public void cancel() {
        cancelFlag.set(true);
    }

    public final boolean readIntentExtras(Intent intent) {
        imageUri = intent.getParcelableExtra("com.mitavik.mobile.bcr.IMAGE_URI");
        pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
        isBackImage = intent.getBooleanExtra("com.mitavik.mobile.bcr.KEY_IS_RECOGNITION_BACK_IMAGE", false);
        // Both the image URI and the PendingIntent are required; a missing back-side flag means
        // the front side.
        return imageUri != null && pendingResult != null;
    }

    /**
     * Returns true once cancellation has been requested, and both onProgress overloads hand this
     * value back to the engine. Otherwise a broadcast goes out when the value rose by at least one
     * point or reached 100: after 41, another 41 sends nothing, but 42 does. lastProgress is
     * stored even when nothing is sent, so a lower value becomes the new baseline.
     */
    public final boolean reportProgress(int percentage) {
        if (cancelFlag.get()) {
            interrupted = true;
            return true;
        }

        boolean forceUpdate = percentage >= 100 || percentage >= lastProgress + 1;
        if (forceUpdate) {
            Intent broadcast = new Intent("com.mitavik.mobile.bcr.action.RECOGNITION_PROGRESS")
                    .putExtra("com.mitavik.mobile.bcr.RECOGNITION_PROGRESS", percentage)
                    .setPackage(getPackageName());
            sendBroadcast(broadcast);
        }

        this.lastProgress = percentage;

        return false;
    }

    public final void recognizeDataCapture(Bitmap bitmap) {
        Barcode barcode = BarcodeUtils.decodeFirstBarcode(this, bitmap);
        ContactInfo qrCodeContact = BarcodeUtils.parseBarcode(this, barcode);
        // The barcode area is painted white before the engine runs, so the engine reads the bitmap
        // with that area blank.
        if (qrCodeContact != null && qrCodeContact.getBounds() != null) {
            drawMarkedRect(bitmap, qrCodeContact.getBounds());
        }

        if (interrupted) {
            return;
        }
        IDataCaptureCoreAPI dataCaptureCoreApi = null;

        try {
            dataCaptureCoreApi = EngineHolder.INSTANCE.getEngine().createDataCaptureCoreAPI();
            dataCaptureCoreApi.getDataCaptureSettings().setProfile("BusinessCards");
            dataCaptureCoreApi.getDataCaptureSettings().setRecognitionLanguage(getLanguages());

            IDataCaptureCoreAPI.DataField[] dataFields = dataCaptureCoreApi.extractDataFromImage(bitmap, this);

            // The engine returned after a cancel: the caller gets RESULT_CANCELED, and this
            // thread's looper is quit so the recognizer thread can end.
            if (interrupted) {
                ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, null);
                Looper.myLooper().quit();
                return;
            }

            int uncertainColor = getResources().getColor(R.color.uncertain);
            ScanResultBuilder.ContactResultBuilder resultBuilder = new ScanResultBuilder.ContactResultBuilder(imageUri, rotation);
            resultBuilder.addFields(dataFields, uncertainColor);

            if (qrCodeContact != null) {
                resultBuilder.processQrCode(this, qrCodeContact, barcode);
            }

            RecognitionResult.ContactResult contactFields = resultBuilder.build();
            sendResult(contactFields);
            // Quality is a fraction turned into a truncated whole percentage: 0.876 becomes 87.
            progressListener.trackCameraRecognized((int) (contactFields.getQuality() * 100.0F));
            rotation = Surface.ROTATION_0;
        } finally {
            // Once created, the engine API is closed on every path, including when extraction
            // throws.
            if (dataCaptureCoreApi != null) {
                dataCaptureCoreApi.close();
            }
        }
    }

    public final void recognizeText(Bitmap bitmap) {
        Barcode barcode = BarcodeUtils.decodeFirstBarcode(this, bitmap);
        ContactInfo qrCodeContact = BarcodeUtils.parseBarcode(this, barcode);
        // The string from formatBarcodeText is stored as the result's language tag further down.
        String languageTag = BarcodeUtils.formatBarcodeText(this, barcode);

        if (qrCodeContact != null && qrCodeContact.getBounds() != null) {
            drawMarkedRect(bitmap, qrCodeContact.getBounds());
        }

        if (interrupted) {
            return;
        }
        IRecognitionCoreAPI textRecognitionCoreApi = null;

        try {
            textRecognitionCoreApi = EngineHolder.INSTANCE.getEngine().createRecognitionCoreAPI();
            textRecognitionCoreApi.getTextRecognitionSettings().setRecognitionLanguage(getLanguages());

            IRecognitionCoreAPI.TextBlock[] textBlocks = textRecognitionCoreApi.recognizeText(bitmap, this);

            if (interrupted) {
                ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, null);
                Looper.myLooper().quit();
                return;
            }

            int uncertainColor = getResources().getColor(R.color.uncertain);
            ScanResultBuilder.TextResultBuilder resultBuilder = new ScanResultBuilder.TextResultBuilder(imageUri, rotation);
            resultBuilder.appendTextBlocks(textBlocks, uncertainColor);
            resultBuilder.setLanguageTag(languageTag);
            RecognitionResult.TextResult textResult = resultBuilder.build();
            sendResult(textResult);
            rotation = Surface.ROTATION_0;
        } finally {
            if (textRecognitionCoreApi != null) {
                textRecognitionCoreApi.close();
            }
        }
    }

    @Override
    public void onCreate() {
        Logger3.d("RecognitionService", "onCreate()");
        super.onCreate();
        // Injection fills languageProvider and progressListener, which recognition uses, so it has
        // to happen before any intent is handled.
        ScopeManager.inject(this, ScopeManager.getScope("ROOT_SCOPE"));
        stopReceiver = new StopReceiver(this);
        // A StopReceiver listens for the stop-recognition action for as long as the service
        // exists; onDestroy unregisters it.
        registerReceiver(stopReceiver, new IntentFilter("com.mitavik.mobile.bcr.action.STOP_RECOGNITION"));
    }

    @Override
    public void onDestroy() {
        Logger3.d("RecognitionService", "onDestroy()");
        super.onDestroy();
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger3.d("RecognitionService", "onHandleIntent(" + intent + ")");
        if (readIntentExtras(intent)) {
            runOnRecognizerThread();
        } else {
            Logger3.w("RecognitionService", "Failed to initialize");
            // Even with incomplete extras, the caller is still sent a cancelled result.
            ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Draws white rectangle with given rect bounds.
     *
     * @param bitmap    bitmap to draw.
     * @param rectBounds contains rect params to draw.
     */
    public final void drawMarkedRect(final Bitmap bitmap, final Rect rectBounds) {
        if (rectBounds == null) {
            return;
        }

        if (!bitmap.isMutable()) {
            return;
        }

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawRect(rectBounds, paint);
    }

    /**
     * Serializes the result to bytes with ParcelUtils, adds the current warning (which may be
     * null) and sends RESULT_OK through the PendingIntent. When this runs on the recognizer
     * HandlerThread, quitting its looper lets that thread finish, which is what allows
     * runOnRecognizerThread to return.
     */
    public final void sendResult(RecognitionResult result) {
        Intent extras = new Intent().putExtra("com.mitavik.mobile.bcr.EXTRA_RECOGNITION_RESULT_BYTES", ParcelUtils.marshall(result));
        extras.putExtra("com.mitavik.mobile.bcr.EXTRA_RECOGNITION_WARNING", warning);
        ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, extras);
        Looper myLooper = Looper.myLooper();
        myLooper.quit();
    }

    @Override
    public boolean onProgress(int i, IRecognitionCoreAPI.Warning warning) {
        return reportProgress(i);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onTextOrientationDetected(int i) {
        // Maps the detected text angle to the opposite Surface rotation, so 90 gives ROTATION_270
        // and 270 gives ROTATION_90; any other angle leaves rotation unchanged.
        switch (i) {
            case 0:
                rotation = Surface.ROTATION_0;
                break;
            case 90:
                rotation = Surface.ROTATION_270;
                break;
            case 180:
                rotation = Surface.ROTATION_180;
                break;
            case 270:
                rotation = Surface.ROTATION_90;
                break;
        }
    }

    @Override
    public boolean onProgress(int podcentage, IDataCaptureCoreAPI.Warning warning) {
        // A warning of the image or its languages (not of slowness) goes back with the result, so
        // the recognition screen shows its poor-quality alert.
        if (warning != null && warning != IDataCaptureCoreAPI.Warning.RecognitionIsSlow) {
            this.warning = warning;
        }
        return reportProgress(podcentage);
    }
}
