/*
 * Loads the image for a RecognitionActivity off the UI thread, then hands it back. doInBackground
 * reads the URI from the bundle, decodes the bitmap only when it is missing or recycled, and
 * prepares it. onPostExecute stores the returned URI, passes the bitmap to the activity, and
 * reopens the result from a copy of the bundle carrying that URI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

public class LoadImageTask extends AsyncTask<Void, Void, Pair<Uri, Bitmap>>
{
  public final Bundle bundle;
  public final RecognitionActivity activity;

  public LoadImageTask(RecognitionActivity activity, Bundle bundle)
  {
    this.activity = activity;
    this.bundle = bundle;
  }

  @Override
  public Pair<Uri, Bitmap> doInBackground(Void[] params)
  {
    activity.imageUri = (Uri)bundle.getParcelable("image_uri");
    // Reuses a live bitmap and decodes again only when none exists or it has been recycled.
    if ((activity.bitmap == null) || (activity.bitmap.isRecycled()))
      activity.bitmap = BitmapLoader.getImage2(activity, activity.imageUri);
    return ImageProcessor.prepareImage(activity, activity.bitmap, activity.backImage);
  }

  @Override
  public void onPostExecute(Pair<Uri, Bitmap> result)
  {
    activity.imageUri = result.first;
    activity.dispatchImageLoaded(result.second);
    // A copy, so the bundle this task was built with is left unchanged.
    Bundle state = new Bundle(bundle);
    state.putParcelable("image_uri", activity.imageUri);
    activity.openResultFromBundle(state);
  }
}
