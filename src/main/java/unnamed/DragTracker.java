/*
 * Each move builds a candidate quad with only the dragged vertex replaced, checks it, and commits
 * it to the vertex only if it passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags one corner of the crop edges. The corner follows the touch's moves, kept inside the image;
 * a move is kept only while the quad stays convex and every edge keeps its minimum length. After a
 * refused move the corner waits until the touch comes back within the slop radius of it.
 */
public class DragTracker extends PolygonShape {
    public final CropEdges edges;
    public final Vertex vertex;
    public final int slop;
    public final float minEdgeLength;
    public VertexPreview listener;
    public boolean moved = false;

    public DragTracker(CropEdges edges, Vertex vertex, int slop, float minEdgeLength) {
        this.edges = edges;
        this.vertex = vertex;
        this.slop = slop;
        this.minEdgeLength = minEdgeLength;
    }

    public void setListener(VertexPreview listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        vertex.setSelected(true);
    }

    @Override
    public void cancel() {
        vertex.setSelected(false);
    }

    @Override
    public boolean move(float x, float y, float dx, float dy) {
        // moved is true after a refused or empty move; only then must the touch be within slop of
        // the vertex, so the corner resumes only once the finger is back near it.
        if (moved && Geometry.distance(vertex.getX(), vertex.getY(), x, y) > slop) {
            return false;
        }
        moved = true;
        // A zero move changes nothing but still leaves moved set, so the slop check applies to the
        // next move.
        if (dx == 0 && dy == 0) {
            return false;
        }
        FsSize size = edges.getSize();
        // Clamps to the image: with size 1000x800, a vertex at (990, 10) moved by (20, -30) lands
        // at (1000, 0).
        Vertex moving = new Vertex(new Point2(
                Math.max(0, Math.min(size.getWidth(), vertex.getX() + dx)),
                Math.max(0, Math.min(size.getHeight(), vertex.getY() + dy))));
        List<Vertex> vertices = edges.getVertices();
        List<Vertex> adjusted = new ArrayList<>(vertices.size());
        for (Vertex each : vertices) {
            // Compares by identity, so only this exact Vertex object is swapped for the candidate.
            adjusted.add(each == vertex ? moving : each);
        }
        if (isConvex(vertices, adjusted) && hasMinEdgeLength(adjusted, minEdgeLength)) {
            // Clearing moved lets the next move go through without the slop check.
            moved = false;
            vertex.setOrigin(moving.getX(), moving.getY());
            return true;
        }
        return false;
    }
}
