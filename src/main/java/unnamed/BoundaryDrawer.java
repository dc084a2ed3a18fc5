/*
 * Draws a boundary by passing the canvas to the renderer held by the wrapped draw queue. When the
 * queue has no renderer yet, drawing stops with an IllegalStateException and nothing is painted.
 */
package unnamed;

import android.graphics.Canvas;

import com.mitavik.mobile.uicomponents.internal.ui.boundary.BoundaryView;

public final class BoundaryDrawer implements BoundaryView.DrawCallback {
    public final BoundaryView.DrawQueue boundary;

    public BoundaryDrawer(BoundaryView.DrawQueue drawQueue) {
        this.boundary = drawQueue;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        CornersTipRenderer renderer = this.boundary.getRenderer();
        if (renderer == null) {
            throw new IllegalStateException("".toString());
        }
        renderer.draw(canvas);
    }
}
