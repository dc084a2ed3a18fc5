/*
 * Applies a bitmap transformation to the still image held in a ResourceHolder, leaving animated
 * content untouched. The input resource is returned whenever nothing changes; otherwise a new
 * holder wraps the transformed bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Applies a bitmap transformation to the still part of a decoded image; animations stay as they
 * are.
 */
public class GifBitmapWrapperTransformation implements Transformer<ResourceHolder> {
    public final BitmapPool bitmapPool;
    public final Transformer<Bitmap> bitmapTransformation;

    public GifBitmapWrapperTransformation(BitmapPool bitmapPool, Transformer<Bitmap> bitmapTransformation) {
        this.bitmapPool = bitmapPool;
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public Resource<ResourceHolder> transform(Resource<ResourceHolder> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        // A holder with no bitmap, such as an animation only, passes through untouched.
        if (bitmapResource == null) return resource;
        Resource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
        // If the transformation returned its input, the original resource is reused. Otherwise a
        // new holder with only the transformed bitmap and no GIF part is wrapped in a
        // DrawableResource.
        return transformed == bitmapResource ? resource : new DrawableResource(new ResourceHolder(transformed, null));
    }

    @Override
    public String getId() {
        // The id is the bitmap transformation's own, so a cache key built from it is the same as
        // for the bare bitmap transformation.
        return bitmapTransformation.getId();
    }
}
