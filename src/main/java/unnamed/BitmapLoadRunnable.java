/*
 * Uploads a bitmap as the texture of a TextureRenderer, then records the source size and refreshes
 * scaling. A bitmap with an odd width is first drawn onto a canvas one pixel wider.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapLoadRunnable implements Runnable {
    public final TextureRenderer owner;
    public final Bitmap source;
    public final boolean enabled;

    public BitmapLoadRunnable(TextureRenderer owner, Bitmap source, boolean enabled) {
        this.owner = owner;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        Bitmap modifiedBitmap = null;
        // odd widths are padded by one transparent column
        if (source.getWidth() % 2 == 1) {
            // For example, a 101x50 source becomes a 102x50 copy, and the extra right column stays
            // transparent from drawARGB(0, 0, 0, 0).
            modifiedBitmap = Bitmap.createBitmap(source.getWidth() + 1, source.getHeight(), source.getConfig());
            Canvas canvas = new Canvas(modifiedBitmap);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawBitmap(source, 0, 0, null);
        }
        // The current texture id is passed to loadTexture, and the id it returns is stored back on
        // the owner.
        TextureRenderer.setTextureId(
                owner,
                GlUtils.loadTexture(
                        modifiedBitmap != null ? modifiedBitmap : source,
                        TextureRenderer.getTextureId(owner),
                        enabled
                )
        );
        // Only the temporary copy is recycled, so the source bitmap stays usable.
        if (modifiedBitmap != null) {
            modifiedBitmap.recycle();
        }
        // The recorded width is the original one, not the padded width.
        TextureRenderer.setImageWidth(owner, source.getWidth());
        TextureRenderer.setImageHeight(owner, source.getHeight());
        TextureRenderer.refreshScaling(owner);
    }
}
