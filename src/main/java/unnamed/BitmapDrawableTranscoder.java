/*
 * Turns a bitmap resource into an ItemModel resource built from the app Resources and the bitmap.
 * The ItemModel is created once, when transcode runs. The returned resource reports the bitmap
 * resource's size and recycles that resource, so the wrapper and the bitmap share one lifetime.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Wraps a decoded bitmap in a drawable.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, ItemModel> {
    public final Resources resources;
    public final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<ItemModel> transcode(final Resource<Bitmap> toTranscode) {
        final ItemModel drawable = new ItemModel(resources, toTranscode.get());
        return new Resource<ItemModel>() {
            @Override
            public ItemModel get() {
                return drawable;
            }

            @Override
            public int getSize() {
                return toTranscode.getSize();
            }

            @Override
            public void recycle() {
                toTranscode.recycle();
            }
        };
    }

    @Override
    public String getId() {
        // A fixed string that identifies this transcoder.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
