/*
 * Runs document-boundary detection on the owner fragment's bitmap off the main thread and hands
 * the result back to the fragment. onPreExecute turns the fragment's loading state on.
 * doInBackground yields a corner quad, or null, together with the bitmap size. onPostExecute
 * passes both to the fragment and turns loading off, unless the task was cancelled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.mitavik.mobile.rtr.IImagingCoreAPI;

public class DetectCornersTask extends AsyncTask<Void, Void, Pair<PointQuad, FsSize>> {
    public final CropImageFragment owner;


    public DetectCornersTask(CropImageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPostExecute(Pair<PointQuad, FsSize> result) {
        // A cancelled task leaves the fragment untouched, including its loading flag.
        if (!isCancelled()) {
            Logger3.debug("CropImageFragment", "CornerTask: onPostExecute " + (result.first != null));
            CropImageFragment.onEdgesRecognizedOf(this.owner, result.first, result.second);
            CropImageFragment.setLoadingOf(this.owner, false);
        }
    }

    @Override
    public Pair<PointQuad, FsSize> doInBackground(Void... voids) {
        Logger3.debug("CropImageFragment", "CornerTask: onBackground");
        PointQuad ret = null;
        Bitmap bitmap = CropImageFragment.getBitmapOf(this.owner);

        // The resources close in reverse order, image before the API, whether detection succeeds
        // or throws.
        try(IImagingCoreAPI imagingCoreAPI = this.owner.ocrEngine.createImagingCoreAPI();
            IImagingCoreAPI.Image image = imagingCoreAPI.loadImage(bitmap)) {
            IImagingCoreAPI.DetectDocumentBoundaryOperation op = imagingCoreAPI.createDetectDocumentBoundaryOperation();
            op.apply(image);

            Point[] corners = op.DocumentBoundary;

            // Any result other than exactly four points counts as no boundary, which leaves ret
            // null.
            boolean found = (corners != null) && (corners.length == 4);
            Logger3.debug("CropImageFragment", "CornerTask: onBackground " + found);

            if (found) {
                Point2 quadPoints[] = new Point2[4];
                quadPoints[0] = new Point2(corners[0].x, corners[0].y);
                quadPoints[1] = new Point2(corners[1].x, corners[1].y);
                quadPoints[2] = new Point2(corners[2].x, corners[2].y);
                quadPoints[3] = new Point2(corners[3].x, corners[3].y);

                // Corners are passed to PointQuad in the order 1, 2, 0, 3 of the detector's array,
                // not in the order returned.
                ret = new PointQuad(quadPoints[1], quadPoints[2], quadPoints[0], quadPoints[3]);
                Logger3.debug("CropImageFragment", "Cropped quad = " + ret.toString());
            }
        } catch (Exception e) {
            Log.e("CropImageFragment", "Corner task is failed.", e);
        }

        FsSize imageSize = new FsSize(bitmap.getWidth(), bitmap.getHeight());
        return new Pair<>(ret, imageSize);
    }

    @Override
    public void onPreExecute() {
        CropImageFragment.setLoadingOf(this.owner, true);
    }

}
