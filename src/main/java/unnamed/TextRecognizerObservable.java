/*
 * Runs one recognition pass over a bitmap when subscribed. It first decodes a barcode from the
 * bitmap and, if the parsed contact has bounds, draws that rectangle onto the bitmap. Then, unless
 * the subscriber has already disposed, it creates a recognition engine API, sets its languages
 * from the recognizer, recognizes text, and emits a result built from the text blocks, the image
 * URI, the callback's orientation and the formatted barcode text. Once created, the engine API is
 * closed whether recognition succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.rtr.IRecognitionCoreAPI;
import com.mitavik.mobile.rtr.Language;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.Arrays;

public final class TextRecognizerObservable<T> implements SingleOnSubscribe<RecognitionResult> {
    public final BitmapTextRecognizer recognizer;
    public final Uri uri;
    public final Bitmap bitmap;

    @Override
    public final void subscribe(SingleEmitter2<RecognitionResult> emitter) {
        RuntimeChecks.checkParameterNotNull(emitter, "emitter");
        Barcode barcode = BarcodeUtils.decodeFirstBarcode(BitmapTextRecognizer.getContext(this.recognizer), this.bitmap);

        ContactInfo contactInfo = BarcodeUtils.parseBarcode(BitmapTextRecognizer.getContext(this.recognizer), barcode);
        String barcodeText = BarcodeUtils.formatBarcodeText(BitmapTextRecognizer.getContext(this.recognizer), barcode);
        if (contactInfo != null && contactInfo.getBounds() != null) {
            BitmapTextRecognizer.drawRectOnBitmap(this.recognizer, this.bitmap, contactInfo.getBounds());
        }

        // Skips recognition entirely when the emitter was disposed during the barcode work, so no
        // engine API is created.
        if (!emitter.isDisposed()) {
            IRecognitionCoreAPI api = null;
            try {
                api = EngineHolder.INSTANCE.getEngine().createRecognitionCoreAPI();

                RuntimeChecks.checkValueNotNull(api, "api");
                IRecognitionCoreAPI.TextRecognitionSettings textRecognitionSettings = api.getTextRecognitionSettings();
                Language[] languages = BitmapTextRecognizer.getLanguages(this.recognizer);
                // Passes a copy of the language array, so the settings never share the
                // recognizer's array.
                textRecognitionSettings.setRecognitionLanguage(Arrays.copyOf(languages, languages.length));

                BitmapTextRecognizer.RecognitionCallback callback = new BitmapTextRecognizer.RecognitionCallback(emitter);
                IRecognitionCoreAPI.TextBlock[] textBlocks = api.recognizeText(this.bitmap, callback);
                // Recognition may take a while; if the subscriber disposed meanwhile nothing is
                // emitted, and the finally block still closes the API.
                if (emitter.isDisposed()) {
                    return;
                }

                int color = BitmapTextRecognizer.getContext(this.recognizer).getResources().getColor(R.color.uncertain);
                ScanResultBuilder.TextResultBuilder builder = new ScanResultBuilder.TextResultBuilder(this.uri, callback.getOrientation());
                builder.appendTextBlocks(textBlocks, color);
                builder.setLanguageTag(barcodeText);
                emitter.onSuccess(builder.build());
                // The orientation is read for the result before this reset to 0.
                callback.setOrientation(0);
            } finally {
                // api stays null if engine creation throws, so only an API that was actually
                // created is closed.
                if (api != null) {
                    api.close();
                }
            }
        }
    }

    public TextRecognizerObservable(BitmapTextRecognizer recognizer, Bitmap bitmap, Uri uri) {
        this.recognizer = recognizer;
        this.bitmap = bitmap;
        this.uri = uri;
    }
}
