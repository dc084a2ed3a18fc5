/*
 * Wraps a non-null ResourceHolder as a Resource, taking its size from the holder and, on recycle,
 * releasing whichever of its bitmap and GIF resources are present.
 */
package unnamed;

import android.graphics.Bitmap;

public class DrawableResource implements Resource<ResourceHolder> {
    public final ResourceHolder resource;

    public DrawableResource(ResourceHolder drawable) {
        if (drawable == null) {
            throw new NullPointerException("Data must not be null");
        }
        resource = drawable;
    }

    /**
     * Either inner resource may be null; each one present is recycled independently.
     */
    @Override
    public void recycle() {
        Resource<Bitmap> bitmapResource = resource.getBitmapResource();
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }

        Resource<GifDrawable> gifResource = resource.getGifResource();
        if (gifResource != null) {
            gifResource.recycle();
        }
    }

    @Override
    public int getSize() {
        // The size comes from the holder, not from the inner resources.
        return resource.getSize();
    }

    @Override
    public ResourceHolder get() {
        return resource;
    }

}
