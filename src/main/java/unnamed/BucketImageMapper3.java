/*
 * Maps each bucket image to a stream that loads it through the interactor's loader, runs the image
 * filter step, and then crops to that image. The emitted values are dropped, so only completion or
 * failure comes out.
 */
package unnamed;

public final class BucketImageMapper3<T, R> implements ThrowingFunction<T, ObservableSource<? extends R>> {
    public final NeuralSearchInteractor component;

    public BucketImageMapper3(NeuralSearchInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public final Observable<R> apply(T o) {
        BucketImage bucketImage = (BucketImage) o;
        BucketImageLoader loader = NeuralSearchInteractor.getLoader(this.component);
        Intrinsics.checkNotNullExpressionValue(bucketImage, "bucketImage");
        ValueSource loaded = loader.loadCompletable(bucketImage);
        ImageFilterHolder r = new ImageFilterHolder(ImageFilters.INSTANCE);
        ValueSource cropped = loaded.flatMap(new FunctionAdapter4(r)).andThen(ImageFilters.INSTANCE.cropToImage(bucketImage));
        // The trace callback is wrapped in a ProgressCallback2 only when it is non-null, and that
        // consumer is then subscribed to the cropped source.
        Function1 callback = ThrowableFactory.createTrace(false, 1, null);
        Object callbackObj = callback;
        return cropped.subscribe((Consumer) (callbackObj != null ? new ProgressCallback2(callback) : callbackObj)).ignoreElements().toFlowable();
    }
}
