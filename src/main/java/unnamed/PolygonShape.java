/*
 * Geometry checks for a closed polygon given as an ordered list of vertices, in which the last
 * vertex links back to the first.
 */
package unnamed;

import java.util.List;

public abstract class PolygonShape implements DragOperation {

    public boolean hasMinEdgeLength(List<Vertex> originalPoints, float minEdgeLength) {
        int len = originalPoints.size();
        // d runs one ahead of i, and d % len wraps the last edge back to vertex 0. With 4 points
        // the edges are 0-1, 1-2, 2-3 and 3-0. An empty list has no edges and passes.
        for (int d = 1, i = 0; i < len; i++, d++) {
            if (Geometry.pointDistance(originalPoints.get(i), originalPoints.get(d % len)) < minEdgeLength) {
                return false;
            }
        }

        return true;
    }

    public boolean isConvex(List<Vertex> originalPoints, List<Vertex> rotatedPoints) {
        int len = originalPoints.size();
        int i = 0;
        while (i < len) {
            // a is the previous vertex; adding len before subtracting keeps the index non-negative
            // at i = 0.
            int a = (i + len - 1) % len;
            float s1 = Geometry.sideOfLine(originalPoints.get(a), originalPoints.get((i + 1) % len), originalPoints.get(i));
            float s2 = Geometry.sideOfLine(rotatedPoints.get(a), rotatedPoints.get((i + 1) % len), rotatedPoints.get(i));
            // Each vertex must lie on the same side of its neighbours' line in both lists. A sign
            // change or a zero (collinear) result fails, and rotatedPoints must be at least as
            // long as originalPoints.
            if ((s1 * s2) <= 0.0f) {
                return false;
            }
            i++;
        }

        return true;
    }

}
