/*
 * Checks whether a detected document outline in a captured frame is good enough. isValid requires,
 * in this order, that the outline covers more than the settings' minimum share of the image area,
 * that its bounding box spans more than 60% of the image width or height, and that it sticks out
 * of the image by no more than tolerance. All three checks read the boundary points from the same
 * DocumentBounds, and the area check assumes a four-point outline. tolerance is a static field
 * shared by every caller and rewritten by isWithinBounds, so the result of one check depends on
 * earlier calls.
 */
package unnamed;

import android.graphics.Point;

public final class DocumentQualityChecker {

    /**
     * Shared singleton; the class holds no instance state, only the static tolerance.
     */
    public static final DocumentQualityChecker instance = new DocumentQualityChecker();

    /**
     * Largest allowed overflow, as a fraction of the image width or height; isWithinBounds
     * switches it between 0.01 and 0.05 each time its check fails.
     */
    public static float tolerance = 0.01F;

    /**
     * Never returns normally because it always throws IllegalArgumentException; the Void return
     * type lets the bounding-box checks call it as a statement just before throw null.
     */
    public final Void throwEmptyPoints() {
        throw new IllegalArgumentException("Document boundary points list is empty");
    }

    /**
     * Half the absolute cross product of AB and AC; for example a=(0,0), b=(10,0), c=(0,10) gives
     * |10*10 - 0*0| / 2 = 50. The products are taken in int before the cast to float.
     */
    public final float triangleArea(Point a, Point b, Point c) {
        return (float) Math.abs((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) / 2.0F;
    }

    /**
     * Splits the quadrilateral along the diagonal from point 0 to point 2 and adds the two
     * triangle areas, which equals its area when the four points go around a convex outline in
     * order. For corners (0,0),(10,0),(10,10),(0,10) this gives 50 + 50 = 100, and in a 20x20
     * image the ratio is 100/400 = 0.25, which passes only if the minimum is strictly below 0.25.
     * With fewer than four points the indexing throws ArrayIndexOutOfBoundsException.
     */
    public final boolean checkArea(DocumentBounds frame, ImageCaptureSettings settings) {
        Point[] points = frame.getDocumentBoundary();
        return (this.triangleArea(points[0], points[1], points[2]) + this.triangleArea(points[0], points[2], points[3]))
                / (frame.getSize().getWidth() * frame.getSize().getHeight()) > settings.getMinimumDocumentToViewRatio();
    }

    // True when the document spans more than 60% of the image width or height
    public final boolean isTooSkewed(DocumentBounds frame) {
        // Finds the bounding box of the boundary in four passes (smallest x, largest x, smallest
        // y, largest y) and compares its width and height with the image size.
        Point[] points = frame.getDocumentBoundary();
        if (points.length == 0) {
            // throwEmptyPoints always throws
            this.throwEmptyPoints();
            throw null;
        }
        Point minXPoint;
        if (points.length == 0) {
            minXPoint = null;
        } else {
            minXPoint = points[0];
            int minX = minXPoint.x;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateX = candidate.x;
                    // Strict comparison, so on a tie the earlier point stays the candidate; only
                    // its coordinate is used afterwards, so which tied point wins makes no
                    // difference.
                    if (minX > candidateX) {
                        minXPoint = candidate;
                        minX = candidateX;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (minXPoint == null) {
            jBa.a();
            throw null;
        }
        int minX = minXPoint.x;
        Point maxXPoint;
        if (points.length == 0) {
            maxXPoint = null;
        } else {
            maxXPoint = points[0];
            int maxX = maxXPoint.x;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateX = candidate.x;
                    if (maxX < candidateX) {
                        maxXPoint = candidate;
                        maxX = candidateX;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (maxXPoint == null) {
            jBa.a();
            throw null;
        }
        // The int difference is cast to float before the division, so a box 300 wide in a
        // 1000-wide image gives 0.3, not 0.
        float widthRatio = (float) (maxXPoint.x - minX) / frame.getSize().getWidth();
        Point minYPoint;
        if (points.length == 0) {
            minYPoint = null;
        } else {
            minYPoint = points[0];
            int minY = minYPoint.y;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateY = candidate.y;
                    if (minY > candidateY) {
                        minYPoint = candidate;
                        minY = candidateY;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (minYPoint == null) {
            jBa.a();
            throw null;
        }
        int minY = minYPoint.y;
        Point maxYPoint;
        if (points.length == 0) {
            maxYPoint = null;
        } else {
            maxYPoint = points[0];
            int maxY = maxYPoint.y;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateY = candidate.y;
                    if (maxY < candidateY) {
                        maxYPoint = candidate;
                        maxY = candidateY;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (maxYPoint == null) {
            jBa.a();
            throw null;
        }
        // Example: a box 700 wide and 200 high in a 1000x1000 image gives max(0.7, 0.2) = 0.7 >
        // 0.6, so true; a largest ratio of exactly 0.6 gives false.
        return Math.max(widthRatio, (float) (maxYPoint.y - minY) / frame.getSize().getHeight()) > 0.6F;
    }

    public final boolean isWithinBounds(DocumentBounds frame) {
        // Runs the same four bounding-box passes as isTooSkewed but keeps all four extremes to
        // measure overflow past each edge of the image.
        Point[] points = frame.getDocumentBoundary();
        if (points.length == 0) {
            // throwEmptyPoints always throws
            this.throwEmptyPoints();
            throw null;
        }
        Point minXPoint;
        if (points.length == 0) {
            minXPoint = null;
        } else {
            minXPoint = points[0];
            int minX = minXPoint.x;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateX = candidate.x;
                    if (minX > candidateX) {
                        minXPoint = candidate;
                        minX = candidateX;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (minXPoint == null) {
            jBa.a();
            throw null;
        }
        int minX = minXPoint.x;
        Point maxXPoint;
        if (points.length == 0) {
            maxXPoint = null;
        } else {
            maxXPoint = points[0];
            int maxX = maxXPoint.x;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateX = candidate.x;
                    if (maxX < candidateX) {
                        maxXPoint = candidate;
                        maxX = candidateX;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (maxXPoint == null) {
            jBa.a();
            throw null;
        }
        int maxX = maxXPoint.x;
        Point minYPoint;
        if (points.length == 0) {
            minYPoint = null;
        } else {
            minYPoint = points[0];
            int minY = minYPoint.y;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateY = candidate.y;
                    if (minY > candidateY) {
                        minYPoint = candidate;
                        minY = candidateY;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (minYPoint == null) {
            jBa.a();
            throw null;
        }
        int minY = minYPoint.y;
        Point maxYPoint;
        if (points.length == 0) {
            maxYPoint = null;
        } else {
            maxYPoint = points[0];
            int maxY = maxYPoint.y;
            int lastIndex = ArraysKt.getLastIndex(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Point candidate = points[i];
                    int candidateY = candidate.y;
                    if (maxY < candidateY) {
                        maxYPoint = candidate;
                        maxY = candidateY;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (maxYPoint == null) {
            jBa.a();
            throw null;
        }
        int maxY = maxYPoint.y;
        // Largest share by which the document sticks out of the image on any side
        float width = frame.getSize().getWidth();
        // The left overflow -minX / width is positive only when minX is negative, and the right
        // overflow is (maxX - width) / width. The 0 floor keeps a box that lies fully inside from
        // giving a negative result. Example: width 1000, minX -20 and maxX 990 give max(0, 0.02,
        // -0.01) = 0.02.
        float outMaxHorizontal = Math.max(Math.max(0.0F, -minX / width), (maxX - width) / width);
        float height = frame.getSize().getHeight();
        float outMax = Math.max(Math.max(outMaxHorizontal, -minY / height), (maxY - height) / height);
        // Continuing the example, 0.02 > 0.01 fails the check. Because 0.02 is not above 0.05,
        // tolerance becomes 0.05, so the same outline passes on the next call. An overflow above
        // 0.05 sets tolerance back to 0.01.
        if (outMax > tolerance) {
            // Adjusts the allowed overflow for the next check
            tolerance = outMax > 0.05F ? 0.01F : 0.05F;
            return false;
        }
        return true;
    }

    public final boolean isValid(DocumentBounds data, ImageCaptureSettings settings) {
        jBa.byte_(data, "data");
        jBa.byte_(settings, "settings");
        // && stops at the first false, so isWithinBounds, the only check that changes tolerance,
        // runs only after the other two have passed. checkArea runs first, so a boundary with
        // fewer than four points throws there before any empty-points check is reached.
        return this.checkArea(data, settings) && this.isTooSkewed(data) && this.isWithinBounds(data);
    }
}
