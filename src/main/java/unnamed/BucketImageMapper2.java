/*
 * Maps each incoming bucket image to an hua built from the component's loader. The loaded result
 * goes through a function adapter over ImageRequest2 and ImageFilters, is chained with that
 * image's cropToImage result, and gets a default trace as its error consumer.
 */
package unnamed;

public final class BucketImageMapper2<T, R> implements Function<T, kua<? extends R>> {
    public final NeuralSearchInteractor component;

    @Override
    public final hua<R> apply(T bucketImage) {
        BucketImage bucketImage2 = (BucketImage) bucketImage;
        Intrinsics.checkExpressionValueIsNotNull(bucketImage2, "bucketImage");
        // The trace is wrapped in a ConsumerAdapter only when it is non-null; a null handler is
        // passed on as null.
        Function1 errorHandler = ThrowableFactory.createDefaultTrace(false, 1, null);
        return NeuralSearchInteractor.getLoader(this.component).loadCompletable(bucketImage2).new__3(new FunctionAdapter4(new ImageRequest2(ImageFilters.INSTANCE))).a(ImageFilters.INSTANCE.cropToImage(bucketImage2)).for_((Consumer) (errorHandler != null ? new ConsumerAdapter(errorHandler) : errorHandler)).d().e();
    }

    public BucketImageMapper2(NeuralSearchInteractor neuralSearchInteractor) {
        this.component = neuralSearchInteractor;
    }
}
