/*
 * Runs one card capture for a bitmap as a Single source. A barcode is decoded and parsed first.
 * Then the engine API, set to the BusinessCards profile and the presenter's languages, extracts
 * fields. The fields and any barcode contact are merged into one ContactResult, which is emitted
 * and then tracked. Disposal is checked before the API is created and again after extraction, and
 * the API is closed on both the normal and the failing path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.rtr.Language;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.Arrays;

public final class CardCaptureTask<T> implements SingleOnSubscribe<T> {
    public final BitmapTextRecognizer presenter;
    public final Bitmap bitmap;
    public final Uri imageUri;

    public CardCaptureTask(BitmapTextRecognizer bitmapTextRecognizer, Bitmap bitmap, Uri uri) {
        this.presenter = bitmapTextRecognizer;
        this.bitmap = bitmap;
        this.imageUri = uri;
    }

    @Override
    public final void subscribe(SingleEmitter2 singleEmitter) {
        Intrinsics.checkParameterIsNotNull(singleEmitter, "emitter");
        // Barcode detection runs on the bitmap before text extraction; the decoded barcode may be
        // null, and parseBarcode receives it either way.
        Barcode decodeFirstBarcode = BarcodeUtils.decodeFirstBarcode(BitmapTextRecognizer.getContext(this.presenter), this.bitmap);
        ContactInfo parseBarcode = BarcodeUtils.parseBarcode(BitmapTextRecognizer.getContext(this.presenter), decodeFirstBarcode);
        // Only a parsed contact with known bounds reaches drawRectOnBitmap, which gets the same
        // bitmap that extraction reads afterwards.
        if (!(parseBarcode == null || parseBarcode.getBounds() == null)) {
            BitmapTextRecognizer.drawRectOnBitmap(this.presenter, this.bitmap, parseBarcode.getBounds());
        }
        if (singleEmitter.isDisposed()) {
            return;
        }
        IDataCaptureCoreAPI createDataCaptureCoreAPI = null;
        try {
            createDataCaptureCoreAPI = EngineHolder.INSTANCE.getEngine().createDataCaptureCoreAPI();
            Intrinsics.checkExpressionValueIsNotNull(createDataCaptureCoreAPI, "api");
            createDataCaptureCoreAPI.getDataCaptureSettings().setProfile("BusinessCards");
            IDataCaptureCoreAPI.DataCaptureSettings dataCaptureSettings = createDataCaptureCoreAPI.getDataCaptureSettings();
            Language[] languages = BitmapTextRecognizer.getLanguages(this.presenter);
            // Arrays.copyOf gives the settings a fresh array, so the presenter's own array is not
            // shared with them.
            dataCaptureSettings.setRecognitionLanguage(Arrays.copyOf(languages, languages.length));
            BitmapTextRecognizer.RecognitionCallback recognitionCallback = new BitmapTextRecognizer.RecognitionCallback(singleEmitter);
            // The callback holds the emitter and is also where the image orientation comes from
            // once this call returns.
            IDataCaptureCoreAPI.DataField[] extractDataFromImage = createDataCaptureCoreAPI.extractDataFromImage(this.bitmap, recognitionCallback);
            if (!singleEmitter.isDisposed()) {
                int color = BitmapTextRecognizer.getContext(this.presenter).getResources().getColor(R.color.uncertain);
                ScanResultBuilder.ContactResultBuilder contactResultBuilder = new ScanResultBuilder.ContactResultBuilder(this.imageUri, recognitionCallback.getOrientation());
                contactResultBuilder.addFields(extractDataFromImage, color);
                if (parseBarcode != null) {
                    Context context = BitmapTextRecognizer.getContext(this.presenter);
                    // A parsed contact implies a decoded barcode here; a null one raises a
                    // NullPointerException instead of reaching processQrCode.
                    if (decodeFirstBarcode == null) {
                        Intrinsics.throwNpe();
                    }
                    contactResultBuilder.processQrCode(context, parseBarcode, decodeFirstBarcode);
                }
                RecognitionResult.ContactResult build = contactResultBuilder.build();
                singleEmitter.onSuccess(build);
                // Quality is turned into a whole percentage by truncation: 0.876 becomes 87. It is
                // tracked only after the result has been emitted.
                BitmapTextRecognizer.getAnalyticsInteractor(this.presenter).trackCameraRecognized((int) (build.getQuality() * 100));
                // The orientation is reset to 0 once the builder has read it.
                recognitionCallback.setOrientation(0);
            }
        } catch (Throwable th) {
            // the engine is released on failure as well, then the error goes on
            if (createDataCaptureCoreAPI != null) {
                createDataCaptureCoreAPI.close();
            }
            throw th;
        }
        // Also reached when the emitter was disposed during extraction, so a disposed subscription
        // still closes the API.
        createDataCaptureCoreAPI.close();
    }
}
