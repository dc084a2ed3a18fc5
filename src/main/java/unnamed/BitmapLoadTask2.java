/*
 * Loads a card image through BitmapLoader.getImage2 on AsyncTask's background thread. Then, on the
 * main thread, it hands the bitmap to the activity before starting the activity's crop step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

public class BitmapLoadTask2 extends AsyncTask<Void, Void, Bitmap> {
	public final RecognitionActivity activity;
	public final Uri uri;

	public BitmapLoadTask2(RecognitionActivity a, Uri cardUri) {
		activity = a;
		uri = cardUri;
	}

	@Override
	public Bitmap doInBackground(Void... params) {
		return BitmapLoader.getImage2(activity, uri);
	}

	@Override
	public void onPostExecute(Bitmap result) {
		activity.dispatchImageLoaded(result);
		activity.startCropTask();
	}
}
