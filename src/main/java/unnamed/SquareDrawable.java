/*
 * Delegates drawing, animation, alpha, color filter and opacity to the wrapped drawable and
 * changes only the reported intrinsic size, which becomes side by side. Layout that sizes the
 * drawable from its intrinsic size therefore gives it a square. onBoundsChange then passes those
 * bounds to the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Shows a nearly square drawable at exactly side by side pixels, so it fills a square view.
 */
public class SquareDrawable extends AnimatableDrawable {
    public final AnimatableDrawable wrapped;
    public final int side;

    public SquareDrawable(AnimatableDrawable wrapped, int side) {
        this.wrapped = wrapped;
        this.side = side;
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The wrapped drawable gets exactly these bounds, so it is drawn into the square rather
        // than at its own intrinsic size.
        wrapped.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return side;
    }

    @Override
    public int getIntrinsicHeight() {
        return side;
    }

    @Override
    public boolean isActive() {
        return wrapped.isActive();
    }

    @Override
    public void seekFrame(int frame) {
        wrapped.seekFrame(frame);
    }

    @Override
    public void start() {
        wrapped.start();
    }

    @Override
    public void stop() {
        wrapped.stop();
    }

    @Override
    public boolean isRunning() {
        return wrapped.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }
}
