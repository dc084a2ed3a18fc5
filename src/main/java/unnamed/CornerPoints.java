/*
 * Holds the four corner points, each checked non-null in the constructor, which throws on a null
 * argument. The fields are final, but each stores the Point passed in, so changing that Point's x
 * or y later also changes the stored corner.
 */
package unnamed;

import android.graphics.Point;

public final class CornerPoints {
    public final Point topLeft;
    public final Point topRight;
    public final Point bottomLeft;
    public final Point bottomRight;

    /**
     * Argument order is top-left, top-right, bottom-left, bottom-right, which is row by row rather
     * than around the shape, so callers must pass the corners in this order.
     */
    public CornerPoints(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        Intrinsics.checkNotNullParameter(topLeft, "topLeft");
        Intrinsics.checkNotNullParameter(topRight, "topRight");
        Intrinsics.checkNotNullParameter(bottomLeft, "bottomLeft");
        Intrinsics.checkNotNullParameter(bottomRight, "bottomRight");
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public final Point getBottomLeft() {
        return this.bottomLeft;
    }

    public final Point getBottomRight() {
        return this.bottomRight;
    }

    public final Point getTopLeft() {
        return this.topLeft;
    }

    public final Point getTopRight() {
        return this.topRight;
    }
}
