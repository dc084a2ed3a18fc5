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
        // An existing bitmap is reused unless it is missing or recycled, and only then is it
        // loaded from imageUri.
        if (RecognitionActivity.getBitmap(activity) == null || RecognitionActivity.getBitmap(activity).isRecycled()) {
            RecognitionActivity.setBitmap(activity, BitmapLoader.getImage2(activity, imageUri));
        }
        Bitmap resultBitmap = null;

        if (RecognitionActivity.getBitmap(activity) != null) {
            // Cropping needs the crop flag, the crop edges and their rectangle. Without them, only
            // enhancement is applied.
            if (RecognitionActivity.getNeedCrop(activity) && RecognitionActivity.getCropEdges(activity) != null && RecognitionActivity.getCropEdges(activity).getCropRect() != null) {
                try {
                    Size2 size = new Size2(RecognitionActivity.getBitmap(activity).getWidth(), RecognitionActivity.getBitmap(activity).getHeight());
                    Pair<Uri, Bitmap> processedImage = ImageProcessor.processImage(
                            activity,
                            RecognitionActivity.getBitmap(activity),
                            RecognitionActivity.getCropEdges(activity).scaleTo(size),
                            RecognitionActivity.getBackImage(activity)
                    );
                    RecognitionActivity.setImageUri(activity, processedImage.first);
                    resultBitmap = processedImage.second;
                } catch (ImageProcessingException e) {
                    resultBitmap = RecognitionActivity.enhanceBitmap(activity, RecognitionActivity.getBitmap(activity));
                }
            } else {
                resultBitmap = RecognitionActivity.enhanceBitmap(activity, RecognitionActivity.getBitmap(activity));
            }
        }
        return resultBitmap;
    }

    @Override
    public void onPostExecute(Bitmap resultBitmap) {
        // The result is always dispatched, even when null. The Uri is processed only when a bitmap
        // was produced.
        activity.dispatchImageLoaded2(resultBitmap);
        if (resultBitmap != null)
            RecognitionActivity.processUri(activity, RecognitionActivity.getImageUri(activity));
    }
}
