/*
 * Models the editable crop quad as four shared Vertex objects and four Segment2 edges built on
 * them. Because the edges hold the same vertex objects, moving a corner moves both edges that meet
 * there. Hit tests for the gesture handler check the inside, the nearness to an edge, the nearest
 * corner and an edge handle. Translate and onScrollEnd change that shared state.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The crop quad of an image of the given size as the crop widget edits it: its four corners
 * (top left, top right, bottom right, bottom left, going round) and the four edges between them.
 * The top and bottom edges are dragged up and down (reversed), the side edges left and right.
 */
public class CropEdges {
    public final PointQuad quad;
    public final FsSize size;
    public final List<Vertex> vertices;
    public final List<Segment2> segments;

    public CropEdges(PointQuad quad, Size2 size) {
        this.quad = quad;
        // Copies the width and height into an FsSize, so the size is fixed at construction.
        this.size = new FsSize(size.width, size.height);
        Vertex topLeft = new Vertex(quad.getTopLeft());
        Vertex topRight = new Vertex(quad.getTopRight());
        Vertex bottomRight = new Vertex(quad.getBottomRight());
        Vertex bottomLeft = new Vertex(quad.getBottomLeft());
        // Order is top left, top right, bottom right, bottom left. Edge lookups and ties depend on
        // it.
        this.vertices = Arrays.asList(topLeft, topRight, bottomRight, bottomLeft);
        // Each edge reuses the vertex objects above rather than copies. The flag is true for the
        // top and bottom edges only.
        this.segments = Arrays.asList(
                new Segment2(topLeft, topRight, true),
                new Segment2(topRight, bottomRight, false),
                new Segment2(bottomRight, bottomLeft, true),
                new Segment2(bottomLeft, topLeft, false));
    }

    public PointQuad getQuad() {
        return quad;
    }

    public FsSize getSize() {
        return size;
    }

    public List<Vertex> getVertices() {
        return vertices;
    }

    public List<Segment2> getSegments() {
        return segments;
    }

    /** Inside the quad or on its border: on the same side of every edge, going round. */
    public boolean isInside(float x, float y) {
        Vertex point = new Vertex(new Point2(x, y));
        // Only a mix of both signs rejects. A zero side, a point on an edge line, sets neither
        // flag, so the border counts as inside. This holds for either winding of a convex quad.
        boolean negative = false;
        boolean positive = false;
        for (Segment2 segment : segments) {
            float side = Geometry.sideOfLine(segment.getStart(), segment.getEnd(), point);
            negative |= side < 0;
            positive |= side > 0;
        }
        return !(negative && positive);
    }

    /** Inside the quad, or no farther than the tolerance from one of its edges. */
    public boolean isNearEdge(float x, float y, int tolerance) {
        // Being inside short-circuits, so the edge distances are checked only for outside points.
        if (isInside(x, y)) {
            return true;
        }
        for (Segment2 segment : segments) {
            if (distanceToSegment(segment, x, y) <= tolerance) {
                return true;
            }
        }
        return false;
    }

    /** The corner nearest to the point within the tolerance, or null. */
    public Vertex findVertex(float x, float y, int tolerance) {
        Vertex found = null;
        // Starting from the tolerance means only corners within it can win. Because of the
        // less-or-equal test, a later corner at an equal distance replaces an earlier one.
        float nearest = tolerance;
        for (Vertex vertex : vertices) {
            float distance = Geometry.distance(vertex.getX(), vertex.getY(), x, y);
            if (distance <= nearest) {
                nearest = distance;
                found = vertex;
            }
        }
        return found;
    }

    /** The edge whose middle handle is within the tolerance of the point, or null. */
    public Segment2 findSegment(float x, float y, int tolerance) {
        // Gives the first match in the order top, right, bottom, left, not the nearest.
        for (Segment2 segment : segments) {
            if (segment.isWithinRadius(x, y, tolerance)) {
                return segment;
            }
        }
        return null;
    }

    /** Moves the whole quad. */
    public void translate(float dx, float dy) {
        for (Vertex vertex : vertices) {
            // Moves every vertex without clamping to the image size. Callers must keep the quad in
            // bounds.
            vertex.setOrigin(vertex.getX() + dx, vertex.getY() + dy);
        }
    }

    /** An edge drag has ended: nothing stays selected. */
    public void onScrollEnd() {
        // Clears the selection on every edge, whichever one was dragged.
        for (Segment2 segment : segments) {
            segment.setSelected(false);
        }
    }

    static float distanceToSegment(Segment2 segment, float x, float y) {
        float ax = segment.getStart().getX();
        float ay = segment.getStart().getY();
        float bx = segment.getEnd().getX();
        float by = segment.getEnd().getY();
        float lengthSquared = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
        // t is where the point projects along the edge, from 0 at the start to 1 at the end. A
        // zero-length edge uses its start point.
        float t = lengthSquared == 0 ? 0 : ((x - ax) * (bx - ax) + (y - ay) * (by - ay)) / lengthSquared;
        // Clamping keeps the nearest point on the segment. For the edge (0,0)–(10,0) and the point
        // (15,5), t = 150/100 = 1.5, clamped to 1, so the distance is measured to (10,0).
        t = Math.max(0, Math.min(1, t));
        return Geometry.distance(ax + t * (bx - ax), ay + t * (by - ay), x, y);
    }
}
