/*
 * Turns a prediction result into a Maybe of bucket image by calling
 * PredictRepository.mapPredictResult with the stored repository and image.
 */
package unnamed;

public final class PredictMapper<T, R> implements ThrowingFunction {
    public final PredictRepository owner;
    public final BucketImage model;

    public final Maybe<BucketImage> apply(PredictResult predictResult) {
        Intrinsics.byte_(predictResult, "predictResult");
        return PredictRepository.mapPredictResult(this.owner, this.model, predictResult);
    }

    public PredictMapper(PredictRepository owner, BucketImage model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public Object apply(Object result) {
        // Untyped entry point. It casts to PredictResult, so an argument of any other type throws
        // ClassCastException.
        return apply((PredictResult) result);
    }
}
