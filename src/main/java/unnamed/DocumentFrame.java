package unnamed;

import android.graphics.Point;
import android.util.Size;

/**
 * A document found in an image: its four corners (in the order BoundaryCalculator gives) and the
 * size of the image they lie in.
 */
public final class DocumentFrame {
    public final Point[] points;
    public final Size imageSize;

    public DocumentFrame(Point[] points, Size imageSize) {
        Intrinsics.checkParameterIsNotNull(points, "points");
        Intrinsics.checkParameterIsNotNull(imageSize, "imageSize");
        this.points = points;
        this.imageSize = imageSize;
    }

    public final Point[] getPoints() {
        return this.points;
    }

    public final Size getImageSize() {
        return this.imageSize;
    }
}
