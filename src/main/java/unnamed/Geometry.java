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
    public static float sideOfLine(Vertex p1, Vertex p2, Vertex point) {
        // This is the cross product of (p2 - p1) and (point - p1). Zero means the point lies on
        // the line, and opposite signs mean opposite sides.
        return (p1.getY() - p2.getY()) * point.getX() + (p2.getX() - p1.getX()) * point.getY() + p1.getX() * p2.getY() - p2.getX() * p1.getY();
    }

    public static float pointDistance(Vertex p1, Vertex p2) {
        return Geometry.distance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }
}
