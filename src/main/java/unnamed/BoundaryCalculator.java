/*
 * A stateless singleton that orders four corner points by the sums and differences of their
 * coordinates, with y growing downward as in image coordinates.
 */
package unnamed;

import android.graphics.Point;

/**
 * Puts the four corners that the engine found in one order around the document, whatever order
 * they came in: bottom-left, top-left, top-right, bottom-right. Nothing found stays nothing.
 */
public final class BoundaryCalculator {
    public static final BoundaryCalculator INSTANCE = new BoundaryCalculator();

    private BoundaryCalculator() {
    }

    public final Point[] calculate(Point[] boundary) {
        if (boundary == null) {
            return null;
        }
        if (boundary.length != 4) {
            throw new IllegalArgumentException("A document boundary has four corners, not " + boundary.length);
        }
        // The top-left corner has the smallest x + y and the bottom-right the largest; of the
        // other two, the top-right has the larger x - y.
        Point topLeft = boundary[0];
        Point bottomRight = boundary[0];
        // Strict comparisons keep the earlier point on a tie, so among points with equal x + y the
        // first one listed wins.
        for (Point point : boundary) {
            if (point.x + point.y < topLeft.x + topLeft.y) {
                topLeft = point;
            }
            if (point.x + point.y > bottomRight.x + bottomRight.y) {
                bottomRight = point;
            }
        }
        Point topRight = null;
        Point bottomLeft = null;
        for (Point point : boundary) {
            // Points are compared by reference, so a Point object listed twice is skipped twice
            // and leaves bottomLeft null.
            if (point == topLeft || point == bottomRight) {
                continue;
            }
            // Example: corners (0,0), (10,0), (10,10), (0,10) give topLeft (0,0) and bottomRight
            // (10,10). Then (10,0) becomes topRight, and (0,10), with x - y of -10 against 10,
            // becomes bottomLeft.
            if (topRight == null) {
                topRight = point;
            } else if (point.x - point.y > topRight.x - topRight.y) {
                bottomLeft = topRight;
                topRight = point;
            } else {
                bottomLeft = point;
            }
        }
        if (topLeft == bottomRight || bottomLeft == null) {
            throw new IllegalArgumentException("A document boundary has four distinct corners");
        }
        return new Point[] {bottomLeft, topLeft, topRight, bottomRight};
    }
}
