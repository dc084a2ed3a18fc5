/*
 * Adapts a BitmapDrawable to AnimatableDrawable by forwarding drawing, bounds, size, alpha, colour
 * filter and opacity to it. The animation side is inert: it reports itself inactive and not
 * running, and it ignores start, stop and frame seeks, so the single bitmap always shows.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * A still bitmap as a drawable of the image loader, so stills and animations share one type.
 */
public class ItemModel extends AnimatableDrawable {
    public final BitmapDrawable drawable;

    public ItemModel(Resources resources, Bitmap bitmap) {
        this.drawable = new BitmapDrawable(resources, bitmap);
    }

    public Bitmap getBitmap() {
        return drawable.getBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The inner drawable paints into its own bounds. Without this forwarding those bounds stay
        // empty and draw shows nothing.
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * A still has one frame, so every frame number shows the same bitmap.
     */
    @Override
    public void seekFrame(int frame) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
