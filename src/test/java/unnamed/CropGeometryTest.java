/*
 * Tests the crop handles on a 400 by 200 picture, starting from a quad built from four bounds, and
 * checks the corner positions after each move. Every handler works on a shared CropEdges and moves
 * its quad in place, so the assertions read edges.getQuad() after each move. move returns whether
 * the drag was applied, and a false result leaves the quad as it was. Arguments are the touch
 * point followed by the step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the manual crop's drags: the quad stays inside the picture and convex, and
 * no edge gets shorter than the minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class CropGeometryTest {

    /**
     * Corners in the order top-left, top-right, bottom-right, bottom-left, which makes a rectangle
     * from the four bounds.
     */
    static CropEdges edges(float left, float top, float right, float bottom) {
        return new CropEdges(new PointQuad(new Point2(left, top), new Point2(right, top),
                new Point2(right, bottom), new Point2(left, bottom)), new Size2(400, 200));
    }

    /**
     * Allows 0.01 of float error on each axis.
     */
    static void assertCorner(float x, float y, Point2 corner) {
        assertEquals(x, corner.x, 0.01f);
        assertEquals(y, corner.y, 0.01f);
    }

    /** An edge moves across itself, its ends sliding along the sides, until the sides get too short. */
    @Test
    public void anEdgeDragKeepsTheMinimumEdgeLength() {
        CropEdges edges = edges(0, 0, 400, 200);
        // Segment 0 is the top edge, as the assertions on the top corners show.
        ScrollHandler topEdge = new ScrollHandler(edges, edges.getSegments().get(0), 20, 56f);
        topEdge.start();
        // The vertical step of 30 moves both top corners down to y 30, while the horizontal 25
        // leaves x as it was, since an edge moves only across itself.
        assertTrue(topEdge.move(200, 30, 25, 30));
        assertCorner(0, 30, edges.getQuad().getTopLeft());
        assertCorner(400, 30, edges.getQuad().getTopRight());
        // Sides of 20 would be under the minimum: refused, and the edge stays.
        assertFalse(topEdge.move(200, 180, 0, 150));
        assertCorner(0, 30, edges.getQuad().getTopLeft());
        // After a refused move the edge waits for the touch to come back to it.
        assertFalse(topEdge.move(200, 100, 0, 10));
        // The touch at y 35 is near the edge at 30 again, so the step applies: 30 plus 10 gives
        // 40.
        assertTrue(topEdge.move(200, 35, 0, 10));
        assertCorner(400, 40, edges.getQuad().getTopRight());
    }

    /** A corner stops at the picture's border and can't be dragged where the quad turns concave. */
    @Test
    public void aCornerDragStaysInThePictureAndConvex() {
        CropEdges edges = edges(0, 0, 400, 200);
        // The touch at 3,3 lies within 10 of the corner at 0,0, so it finds the top-left vertex.
        Vertex topLeft = edges.findVertex(3, 3, 10);
        DragTracker corner = new DragTracker(edges, topLeft, 20, 56f);
        // A step of 100,50 takes the corner from 0,0 to 100,50.
        assertTrue(corner.move(100, 50, 100, 50));
        assertCorner(100, 50, edges.getQuad().getTopLeft());
        // A step of -300 would put x at -200, so the corner is clamped to the border at 0 and
        // keeps its y of 50.
        assertTrue(corner.move(0, 50, -300, 0));
        assertCorner(0, 50, edges.getQuad().getTopLeft());
        // The step of 390,150 would put the corner at 390,200, on the bottom edge, so it is
        // refused.
        assertFalse(corner.move(10, 60, 390, 150));
        assertCorner(0, 50, edges.getQuad().getTopLeft());
    }

    /** The whole quad moves only as far as keeps every corner in the picture. */
    @Test
    public void theQuadMovesWithinThePicture() {
        CropEdges edges = edges(50, 20, 350, 180);
        BoundsScroller whole = new BoundsScroller(edges, 10);
        // The touch at 200,100 lies inside the quad. The step of 100,100 is cut to 50,20, the most
        // that keeps the bottom-right corner in the picture: it goes from 350,180 to 400,200, and
        // top-left goes from 50,20 to 100,40.
        assertTrue(whole.move(200, 100, 100, 100));
        assertCorner(100, 40, edges.getQuad().getTopLeft());
        assertCorner(400, 200, edges.getQuad().getBottomRight());
        // A touch outside the quad moves nothing.
        assertFalse(whole.move(20, 5, -10, 0));
        assertCorner(100, 40, edges.getQuad().getTopLeft());
    }
}
