/*
 * Moves a crop region by a drag delta, but only as far as keeps every vertex inside the image.
 * move accepts a drag only when its start point is near an edge on the configured axis and inside
 * the bounds, then narrows the delta vertex by vertex through clampDelta before translating. start
 * and cancel do nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class BoundsScroller implements DragOperation {
    public final CropEdges bounds;
    public final int axis;

    public BoundsScroller(CropEdges bounds, int axis) {
        this.bounds = bounds;
        this.axis = axis;
    }

    @Override
    public boolean move(float startX, float startY, float dX, float dY) {
        float scrollX = 0.0f;
        float scrollY = 0.0f;
        if (bounds.isNearEdge(startX, startY, axis) && bounds.isInside(startX, startY)) {
            List<Vertex> edgeMarkers = bounds.getVertices();
            FsSize size = bounds.getSize();
            scrollX = dX;
            scrollY = dY;

            // Each vertex can only shrink the step, so the result is the largest move that keeps
            // all vertices within 0..width and 0..height.
            for (Vertex edgePoint: edgeMarkers) {
                scrollX = clampDelta(edgePoint.getX(), dX, scrollX, size.getWidth());
                scrollY = clampDelta(edgePoint.getY(), dY, scrollY, size.getHeight());
            }
        }

        // If the gate fails, or a vertex already sits on the edge in the drag direction, both
        // deltas are 0 and nothing moves.
        if (Math.abs(scrollX) > 0.0f || Math.abs(scrollY) > 0.0f) {
            bounds.translate(scrollX, scrollY);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: start 90, delta 20 and limit 100 give 110, so delta becomes 10. With prevDelta 20
     * the smaller 10 is returned. A tie keeps prevDelta.
     */
    public final float clampDelta(float start, float delta, float prevDelta, float limit) {
        float d = start + delta;

        if (d < 0) {
            delta = -start;
        } else if (d > limit) {
            delta = limit - start;
        }

        if (Math.abs(prevDelta) > Math.abs(delta)) {
            return delta;
        } else {
            return prevDelta;
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void cancel() {
    }
}
