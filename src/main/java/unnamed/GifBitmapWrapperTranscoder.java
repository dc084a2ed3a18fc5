/*
 * Turns a ResourceHolder into a drawable resource. A held bitmap goes through the wrapped bitmap
 * transcoder; otherwise the holder's GIF resource is returned as is.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Turns a decoded still or animation into the drawable a target shows.
 */
public class GifBitmapWrapperTranscoder implements ResourceTranscoder<ResourceHolder, AnimatableDrawable> {
    public final ResourceTranscoder<Bitmap, ItemModel> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperTranscoder(ResourceTranscoder<Bitmap, ItemModel> bitmapDrawableResourceTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableResourceTranscoder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Resource<AnimatableDrawable> transcode(Resource<ResourceHolder> toTranscode) {
        ResourceHolder holder = toTranscode.get();
        Resource<Bitmap> bitmapResource = holder.getBitmapResource();
        if (bitmapResource != null) {
            // When the holder has a bitmap, the bitmap is used, and the GIF resource is not
            // consulted.
            return (Resource<AnimatableDrawable>) (Resource<?>) bitmapDrawableResourceTranscoder.transcode(bitmapResource);
        }
        // Without a bitmap, the GIF resource is returned through a cast with no conversion.
        return (Resource<AnimatableDrawable>) (Resource<?>) holder.getGifResource();
    }

    @Override
    public String getId() {
        // The id is a constant, the same for every instance whatever transcoder is wrapped.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
