/*
 * Loads and prepares an image for recognition on a background thread, then passes it to the owning
 * activity. doInBackground reuses the activity's bitmap when it is still usable. It then crops and
 * processes the bitmap through ImageProcessor, or falls back to processEnhancedBitmap when no crop
 * applies or processing throws ImageProcessingException. onPostExecute, which AsyncTask runs on
 * the main thread, reports the result and starts recognition. The task writes the activity's
 * bitmap and imageUri fields directly from the background thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final RecognitionActivity activity;
    public final Uri imageUri;

    public BitmapLoadTask(RecognitionActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        // A new bitmap is decoded only when none is held or the held one was recycled, so a rerun
        // reuses the earlier decode.
        if (activity.bitmap == null || activity.bitmap.isRecycled()) {
            activity.bitmap = BitmapLoader.getImage2(activity, imageUri);
        }
        Bitmap resultBitmap = null;

        if (activity.bitmap != null) {
            if (activity.needCrop && activity.cropEdges != null && activity.cropEdges.getCropRect() != null) {
                try {
                    Size2 size = new Size2(activity.bitmap.getWidth(), activity.bitmap.getHeight());
                    // The crop edges are scaled to the loaded bitmap's width and height before
                    // they are handed to the processor.
                    Pair<Uri, Bitmap> processedImage = ImageProcessor.processImage(
                            activity,
                            activity.bitmap,
                            activity.cropEdges.scaleTo(size),
                            activity.backImage
                    );
                    // The processed image's URI replaces the activity's URI, and onPostExecute
                    // passes this replaced URI to recognizeImage.
                    activity.imageUri = processedImage.first;
                    resultBitmap = processedImage.second;
                } catch (ImageProcessingException e) {
                    resultBitmap = activity.processEnhancedBitmap(activity.bitmap);
                }
            } else {
                resultBitmap = activity.processEnhancedBitmap(activity.bitmap);
            }
        }
        return resultBitmap;
    }

    @Override
    public void onPostExecute(Bitmap resultBitmap) {
        activity.dispatchImageLoaded(resultBitmap);
        if (resultBitmap != null)
            activity.recognizeImage(activity.imageUri);
    }
}
