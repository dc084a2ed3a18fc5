/*
 * Static helpers for scaling quadrilaterals. fromSize builds the quad covering a size with its
 * origin at (0,0), and scaleBetween derives per-axis factors from two sizes. transformQuad and
 * transformPoint multiply every corner's coordinates by a Scale. Scale is a mutable pair of
 * factors that also offers an inverse and its smaller factor.
 */
package unnamed;

public class GeometryUtils {

    /**
     * Each corner is scaled on its own, and the result keeps the order topLeft, topRight,
     * bottomLeft, bottomRight.
     */
    public static Quad transformQuad(Quad quad, Scale scale) {
        Point topLeft = transformPoint(quad.topLeft(), scale);
        Point topRight = transformPoint(quad.topRight(), scale);
        Point bottomLeft = transformPoint(quad.bottomLeft(), scale);
        Point bottomRight = transformPoint(quad.bottomRight(), scale);
        return new Quad(topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * Example: a 4 by 3 size gives corners (0,0), (4,0), (0,3) and (4,3).
     */
    public static Quad fromSize(Size2 size) {
        return new Quad(
                new Point(0, 0),
                new Point(size.getWidth(), 0),
                new Point(0, size.getHeight()),
                new Point(size.getWidth(), size.getHeight()));
    }

    /**
     * Example: point (10, 20) with scale (0.5, 2) becomes (5, 40).
     */
    public static Point transformPoint(Point point, Scale scale) {
        return new Point(point.getX() * scale.getScaleX(), point.getY() * scale.getScaleY());
    }

    /**
     * Same result as transformQuad; it only forwards the call.
     */
    public static Quad transform(Quad quad, Scale scale) {
        return transformQuad(quad, scale);
    }

    /**
     * Factors are source divided by destination, so source 200x100 and destination 100x50 give
     * Scale(2, 2). Destination sides under 0.0001 in magnitude are rejected before the division. A
     * zero source side is allowed and gives a factor of 0.
     */
    public static Scale scaleBetween(Size2 source, Size2 destination) {
        if (Math.abs(destination.getHeight()) < 0.0001F || Math.abs(destination.getWidth()) < 0.0001F) {
            throw new IllegalArgumentException("Output width or height should not be zero");
        }
        // The first argument, used as scaleX, is built from the widths and the second, scaleY,
        // from the heights.
        return new Scale(source.getWidth() / destination.getWidth(), source.getHeight() / destination.getHeight());
    }

    public static class Scale {
        public float scaleX;
        public float scaleY;

        public Scale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        /**
         * Uses float division, so a zero factor yields infinity instead of throwing.
         */
        public Scale inverse() {
            return new Scale(1 / scaleX, 1 / scaleY);
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        /**
         * Example: factors (2, 0.5) give 0.5.
         */
        public float min() {
            return Math.min(scaleX, scaleY);
        }
    }
}
