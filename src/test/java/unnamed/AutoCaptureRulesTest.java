/*
 * Tests the auto-capture rules on a 640x480 frame. card() builds the four corners in the engine's
 * order, orders them with BoundaryCalculator and wraps them with the frame as the DocumentBounds
 * the quality checker reads. The checker keeps its edge tolerance in a static field that each
 * verdict can change, so the order of checks within a test matters, and tearDown puts it back to
 * 1% afterwards. The renderer test reads and sets CornersTipRenderer's fields directly to follow
 * its states and fade timing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Size;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that automatic capture rests on: the engine's corners put in order around the card,
 * the quality check that decides whether a found card is photographed (its share of the frame,
 * its span, and the frame's edges with their tolerance that widens after a miss), and the boundary
 * view's renderer moving between its hidden, boundary and corners-tip states.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCaptureRulesTest {
    static final Size FRAME = new Size(640, 480);
    final ImageCaptureSettings settings = new ImageCaptureSettings();

    @After
    public void tearDown() {
        // The tolerance is shared static state, so one test's refusals must not change the next
        // test's verdicts.
        DocumentQualityChecker.tolerance = 0.01F;
    }

    /** A card as the engine reports it (top-left, clockwise), put in order by BoundaryCalculator. */
    static DocumentBounds card(int left, int top, int right, int bottom) {
        Point[] engine = {new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
        return new DocumentBounds(BoundaryCalculator.INSTANCE.calculate(engine), FRAME);
    }

    @Test
    public void theCornersGoInOrderAroundTheCardWhateverOrderTheEngineGives() {
        Point topLeft = new Point(60, 50), topRight = new Point(580, 40), bottomRight = new Point(590, 430), bottomLeft = new Point(50, 440);
        // The result starts at the bottom-left and goes clockwise on screen (bottom-left,
        // top-left, top-right, bottom-right), whatever order came in.
        assertArrayEquals(new Point[] {bottomLeft, topLeft, topRight, bottomRight},
                BoundaryCalculator.INSTANCE.calculate(new Point[] {bottomRight, topLeft, bottomLeft, topRight}));
        // No corners give no boundary.
        assertNull(BoundaryCalculator.INSTANCE.calculate(null));
    }

    @Test
    public void aCardIsGoodToPhotographWhenItFillsTheFrameWithinItsEdges() {
        DocumentQualityChecker checker = DocumentQualityChecker.instance;
        // The card is 512x384 of 640x480, so it spans 80% each way, covers 64% of the frame and
        // lies wholly inside.
        assertTrue(checker.isValid(card(64, 48, 576, 432), settings));
        // A wide strip: spans the frame but covers too little of it (8% < 15%).
        assertFalse(checker.isValid(card(64, 216, 576, 264), settings));
        // A small card: a quarter of the frame, but spanning only half of it each way (not > 60%).
        assertFalse(checker.isValid(card(160, 120, 480, 360), settings));
    }

    @Test
    public void aCardOverTheFramesEdgeIsRefusedThenAllowedALittleMoreLeeway() {
        DocumentQualityChecker checker = DocumentQualityChecker.instance;
        // 3% past the right edge: refused, and the tolerance widens to 5%, so the same card passes.
        DocumentBounds slightlyOut = card(64, 48, 659, 432);
        // The right edge at 659 is 19 px past 640, about 3% of the width, which is over the 1%
        // tolerance, so the card is refused.
        assertFalse(checker.isValid(slightlyOut, settings));
        // The same card again passes, since 3% is within the widened 5%.
        assertTrue(checker.isValid(slightlyOut, settings));
        // 10% past the edge: refused, and the tolerance goes back to 1%.
        assertFalse(checker.isValid(card(64, 48, 704, 432), settings));
        // At 1% again, the 3% card is refused once more.
        assertFalse(checker.isValid(slightlyOut, settings));
    }

    @Test
    public void theBoundaryViewShowsTheCardTheTipOrNothing() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        CornersTipRenderer renderer = new CornersTipRenderer(RuntimeEnvironment.getApplication(), canvas, new CornersTipSettings());
        assertEquals(CornersTipRenderer.State.HIDE_ALL, renderer.state);

        // A found card appears in place, scaled from the frame onto the view (half the size here).
        DocumentBounds found = card(64, 48, 576, 432);
        // From the ordered array (bottom-left first), indexes 1, 2, 0 and 3 pass top-left,
        // top-right, bottom-left and bottom-right.
        renderer.setBoundary(new BoundaryData(new CornerPoints(found.getDocumentBoundary()[1], found.getDocumentBoundary()[2], found.getDocumentBoundary()[0], found.getDocumentBoundary()[3]), FRAME));
        assertEquals(CornersTipRenderer.State.BOUNDARY, renderer.state);
        // With nothing shown before, the boundary starts where it ends, so it does not move.
        assertSame(renderer.fromRegion, renderer.toRegion);
        // The view is half the frame, so 64,48 scales by 0.5 to 32,24 and 576,432 to 288,216.
        assertEquals(new Point(32, 24), renderer.toRegion.getTopLeft());
        assertEquals(new Point(288, 216), renderer.toRegion.getBottomRight());

        // No card: the corners tip fades in over the whole 400 ms from fully hidden.
        renderer.show();
        assertEquals(CornersTipRenderer.State.CORNERS_TIP, renderer.state);
        assertTrue(renderer.animatingIn);
        // From fully hidden, the fade-in takes the whole HIDE_DURATION_MS.
        assertEquals(CornersTipRenderer.HIDE_DURATION_MS, renderer.animationDuration);

        // A card again: the tip fades out while the card shows.
        renderer.progress = 0.5f;
        renderer.setBoundary(new BoundaryData(new CornerPoints(found.getDocumentBoundary()[1], found.getDocumentBoundary()[2], found.getDocumentBoundary()[0], found.getDocumentBoundary()[3]), FRAME));
        assertEquals(CornersTipRenderer.State.BOUNDARY, renderer.state);
        assertFalse(renderer.animatingIn);
        // The fade-out takes only as long as the tip had faded in: at progress 0.5, half of
        // HIDE_DURATION_MS.
        assertEquals(CornersTipRenderer.HIDE_DURATION_MS / 2, renderer.animationDuration);

        renderer.hide();
        // hide leaves neither the card nor the tip shown.
        assertEquals(CornersTipRenderer.State.HIDE_ALL, renderer.state);
    }
}
