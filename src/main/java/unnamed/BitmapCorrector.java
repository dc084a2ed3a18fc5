/*
 * Contract for correcting a bitmap's perspective from the given points, with the result delivered
 * through a Single.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

public interface BitmapCorrector {
    Single<Bitmap> correctPerspective(Bitmap bitmap, Point[] pointArr);
}
