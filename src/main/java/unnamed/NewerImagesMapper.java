/*
 * Turns each upstream BucketImage into a one-item Observable: the predict repository's
 * loadCompletable result mapped through ImageFilters.onNewestFound or, when that Maybe completes
 * empty, ImageFilters.cropToImage of the same image. A failure is handed to a trace consumer on
 * its way downstream.
 */
package unnamed;

/**
 * Maps each image newer than those looked at to the change that it makes: a card goes to the top
 * of the found ones as new, any other image only moves the bounds of the next searches.
 */
public final class NewerImagesMapper<T, R> implements ThrowingFunction<T, ObservableSource<? extends R>> {
    public final NeuralSearchInteractor repository;

    public NewerImagesMapper(NeuralSearchInteractor repository) {
        this.repository = repository;
    }

    @Override
    public final Observable<R> apply(T obj) {
        final BucketImage bucketImage = (BucketImage) obj;
        Intrinsics.checkNotNullExpressionValue(bucketImage, "bucketImage");
        // The cropToImage fallback is computed here, when the chain is built and before loading
        // starts, even if the load later yields a value.
        Maybe suitableBucket = NeuralSearchInteractor.access$getPredictRepository$p(repository).loadCompletable(bucketImage)
                .map(ImageFilters.INSTANCE::onNewestFound)
                .defaultIfEmpty(ImageFilters.INSTANCE.cropToImage(bucketImage));
        return suitableBucket.doOnError(new ConsumerAdapter(ThrowableFactory.createTrace$default(false, 1, null))).toObservable();
    }
}
