/*
 * A single call, recognize, gives a Single that emits one RecognitionResult.
 */
package unnamed;

import android.net.Uri;

/**
 * Recognizes the business card in an image.
 */
public interface TextRecognizer {
    Single<RecognitionResult> recognize(Uri imageUri, boolean fromBitmap);
}
