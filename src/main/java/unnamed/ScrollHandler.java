package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags a gate's two handles within the host's polygon. A move is committed only after the
 * validity checks pass.
 */
public class ScrollHandler extends PolygonShape {
    public final CropEdges host;
    public final Segment2 gate;
    public final Vertex startHandle;
    public final Vertex endHandle;
    public final int slop;
    public final float scale;

    /**
     * Scratch points are reused on every call. deltaBetween and both scale methods return them, so
     * each result is overwritten by the next call.
     */
    public final PointF scratchStart;
    public final PointF scratchEnd;
    public final List<Vertex> adjustedHandles;
    public boolean moved = false;

    public ScrollHandler(CropEdges host, Segment2 gate, int slop, float scale) {
        this.host = host;
        this.gate = gate;
        this.slop = slop;
        this.scale = scale;
        this.scratchStart = new PointF(0, 0);
        this.scratchEnd = new PointF(0, 0);
        this.adjustedHandles = new ArrayList<>();
        this.startHandle = new Vertex(this.gate.getStart());
        this.endHandle = new Vertex(this.gate.getEnd());
    }

    @Override
    public void start() {
        gate.setSelected(true);
    }

    @Override
    public void cancel() {
        host.onScrollEnd();
        gate.setSelected(false);
    }

    /**
     * Moves the gate's handles by the given distances. The new positions are kept only if all handles stay in bounds,
     * the shape stays convex and every edge keeps its minimum length; otherwise nothing changes and false is returned.
     */
    @Override
    public boolean move(float endX, float endY, float distanceX, float distanceY) {
        Vertex start = gate.getStart();
        Vertex end = gate.getEnd();
        boolean reversed = gate.isReversed();

        if (moved && !gate.isWithinRadius(endX, endY, slop)) {
            /* After a previous move, ignore the distances while the touch is outside the slop radius. */
            distanceX = 0;
            distanceY = 0;
        } else {
            /* Restrict movement to the axis along which this gate moves. */
            if (reversed) {
                distanceX = 0;
            }
            if (!reversed) {
                distanceY = 0;
            }
        }
        // Set on every call, even if nothing moves. It is reset to false only when a move is
        // accepted.
        moved = true;

        if (Math.abs(distanceX) > 0 || Math.abs(distanceY) > 0) {
            List<Vertex> handles = host.getVertices();
            int numHandles = handles.size();

            /*
              Move the start handle along the edge towards the previous handle, scaled by the distance traveled.
             */
            PointF startDelta = deltaBetween(start, handles.get((handles.indexOf(start) + numHandles - 1) % numHandles));
            PointF newStartPosition = reversed ? scaleToHeight(startDelta, distanceY) : scaleAlongRatio(startDelta, distanceX);
            startHandle.setOrigin(start.getX(), start.getY());
            // The position must be applied here, before the next deltaBetween or scale call
            // overwrites the scratch points.
            startHandle.setPosition(newStartPosition.x, newStartPosition.y);
            /*
              Move the end handle along the edge towards the next handle, scaled by the distance traveled.
             */
            PointF endDelta = deltaBetween(end, handles.get((handles.indexOf(end) + 1) % numHandles));
            PointF newEndPosition = reversed ? scaleToHeight(endDelta, distanceY) : scaleAlongRatio(endDelta, distanceX);
            endHandle.setOrigin(end.getX(), end.getY());
            endHandle.setPosition(newEndPosition.x, newEndPosition.y);

            /*
              Update the entire list of handles so they are in order when adjusted paths are calculated.
            */
            adjustedHandles.clear();
            for (Vertex handle : handles) {
                if (start.equals(handle)) {
                    adjustedHandles.add(startHandle);
                } else if (end.equals(handle)) {
                    adjustedHandles.add(endHandle);
                } else {
                    adjustedHandles.add(handle);
                }
            }

            /*
              Ensure that this handle has valid points.
             */
            FsSize bounds = host.getSize();
            // isConvex receives both the original and the adjusted lists.
            if (allInBounds(adjustedHandles, bounds) && isConvex(handles, adjustedHandles) && hasMinEdgeLength(adjustedHandles, scale)) {
                moved = false;
                // Copies the moved positions into the gate's handles only after every check has
                // passed.
                start.setOrigin(startHandle.getX(), startHandle.getY());
                end.setOrigin(endHandle.getX(), endHandle.getY());
                return true;
            }
        }

        return false;
    }

    public final PointF deltaBetween(Vertex a, Vertex b) {
        scratchStart.x = a.getX() - b.getX();
        scratchStart.y = a.getY() - b.getY();
        return scratchStart;
    }

    /**
     * Scale along the line determined by v = xc.
     *
     * @param v      Starting vector
     * @param desiredHeight Desired y value
     * @return v(c)
     */
    public final PointF scaleToHeight(PointF v, float desiredHeight) {
        PointF scaledVector = scratchEnd;
        // For example, v = (4, 2) with desiredHeight 3 gives (6, 3).
        scaledVector.x = desiredHeight / v.y * v.x;
        scaledVector.y = desiredHeight;
        return scaledVector;
    }

    /**
     * Scale along the line determined by x = yc.
     *
     * @param v      Starting vector
     * @param desiredWidth Desired x value
     * @return x(c)
     */
    public final PointF scaleAlongRatio(PointF v, float desiredWidth) {
        PointF scaledVector = scratchEnd;
        scaledVector.x = desiredWidth;
        // For example, v = (4, 2) with desiredWidth 2 gives (2, 1).
        scaledVector.y = desiredWidth / v.x * v.y;
        return scaledVector;
    }

    public final boolean allInBounds(List<Vertex> handles, FsSize size) {
        // x is limited to [0, width] and y to [0, height], both ends inclusive.
        float bottom = size.getWidth();
        float right = size.getHeight();

        for (Vertex p : handles) {
            float px = p.getX();
            float py = p.getY();
            if (px < 0 || px > bottom || py < 0 || py > right) {
                return false;
            }
        }

        return true;
    }
}
