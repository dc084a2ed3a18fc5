/*
 * Maps a sample size to a Single that loads the stored BucketImage through the stored BitmapLoader
 * at that size; the loader and image are both fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SampleSizeMapper<T, R> implements ThrowingFunction<Integer, SingleSource<? extends Bitmap>> {

    public final BitmapLoader decoder;
    public final BucketImage source;

    public SampleSizeMapper(BitmapLoader loader, BucketImage image) {
        this.decoder = loader;
        this.source = image;
    }

    @Override
    public final Single<Bitmap> apply(Integer num) {
        Intrinsics.checkParameterIsNotNull(num, "inSampleSize");
        return BitmapLoader.access$loadBitmap(this.decoder, this.source, num);
    }
}
