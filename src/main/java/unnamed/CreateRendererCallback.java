/*
 * Replaces the queue's renderer with a new CornersTipRenderer bound to the canvas it is given. It
 * reads the view context and settings from the queue at draw time.
 */
package unnamed;

import android.graphics.Canvas;

import com.mitavik.mobile.uicomponents.internal.ui.boundary.BoundaryView;

/**
 * The boundary view's first draw: makes the queue's renderer for the surface's canvas with the
 * queue's current settings.
 */
public final class CreateRendererCallback implements BoundaryView.DrawCallback {
    public final BoundaryView.DrawQueue queue;

    public CreateRendererCallback(BoundaryView.DrawQueue drawQueue) {
        this.queue = drawQueue;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Reads the settings when the draw happens, not when the callback is built, so later
        // changes to them are picked up.
        this.queue.setRenderer(new CornersTipRenderer(this.queue.getViewContext(), canvas, this.queue.getSettings()));
    }
}
