package unnamed;

import android.graphics.Bitmap;

/**
 * Transforms a {@link Bitmap bitmap} into a {@link PredictResult prediction result}.
 */
public final class BitmapMapper<T, R> implements ThrowingFunction {
    public final PredictionSource source;

    public final BucketImage image;

    /**
     * @param source A source to get the prediction from.
     */
    public BitmapMapper(PredictionSource source, BucketImage image) {
        this.source = source;
        this.image = image;
    }

    @Override
    public Object apply(Object o) {
        // Untyped entry point; anything other than a Bitmap fails with a ClassCastException.
        return apply((Bitmap) o);
    }

    public final Single<PredictResult> apply(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Prediction uses the image fixed at construction together with the bitmap passed in.
        return PredictionSource.predict(source, image, bitmap);
    }
}
