/*
 * Turns each BucketImage into a one-element Observable. It loads the image through the
 * NeuralSearchInteractor's PredictRepository and maps a loaded value with OldestBucketFunction.
 * When the load completes empty, it falls back to cropToImage of the image.
 */
package unnamed;

public final class ImageToBucketMapper<T, R> implements ThrowingFunction<T, ObservableSource<? extends R>> {

    public final NeuralSearchInteractor repository;

    @Override
    public final Observable<R> apply(T obj) {
        // Unchecked cast, so any input other than a BucketImage throws ClassCastException.
        BucketImage bucketImage = (BucketImage) obj;
        PredictRepository imageLoader = NeuralSearchInteractor.access$getPredictRepository$p(repository);
        Intrinsics.checkNotNullExpressionValue(bucketImage, "bucketImage");

        // cropToImage is evaluated as an argument when apply runs, before any load happens, even
        // when the load later produces a value.
        Maybe suitableBucket =
                imageLoader.loadCompletable(bucketImage)
                        .map(new FunctionAdapter(new OldestBucketFunction(ImageFilters.INSTANCE)))
                        .defaultIfEmpty(ImageFilters.INSTANCE.cropToImage(bucketImage));

        // doOnError only observes errors, so they still reach the subscriber after the trace
        // consumer runs.
        Function1 errorTrace = ThrowableFactory.createTrace$default(false, 1, null);
        return suitableBucket
                .doOnError(errorTrace != null ? new ConsumerAdapter(errorTrace) : null)
                .toObservable()
                .hide();
    }

    public ImageToBucketMapper(NeuralSearchInteractor repository) {
        this.repository = repository;
    }
}
