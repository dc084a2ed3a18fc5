package unnamed;

/*
 * This is a class for storing geometry functions
 */
public class Geometry {
    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance computed in double precision and then narrowed to float.
        return (float) Math.sqrt(Math.pow(x2-x1, 2) + Math.pow(y2-y1, 2));
    }

    //  the sign tells on which side of the line through p1 and p2 the point lies
    public static float sideOfLine(Point p1, Point p2, Point point) {
        // This is the cross product of (p2 - p1) and (point - p1). Zero means the point lies on
        // the line, and opposite signs mean opposite sides.
        return (p1.y() - p2.y()) * point.x() + (p2.x() - p1.x()) * point.y() + p1.x() * p2.y() - p2.x() * p1.y();
    }

    public static float pointDistance(Point p1, Point p2) {
        return Geometry.distance(p1.x(), p1.y(), p2.x(), p2.y());
    }
}
