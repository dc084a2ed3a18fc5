/*
 * Turns a BucketImage into a Single of a check result. The relay's repository loads the image,
 * BucketImageFactory maps the loaded value, and errors are traced and then replaced by an
 * ErrorToCheckResult for the same image, so the Single does not end in error.
 */
package unnamed;

public final class BucketImageMapper<T, R> implements ThrowingFunction {
    public final BucketImageRelay $repository;

    public BucketImageMapper(BucketImageRelay repository) {
        this.$repository = repository;
    }

    @Override
    public Object apply(Object o) {
        return apply((BucketImage) o);
    }

    public final Single<CheckImageInteractor.CheckResult> apply(BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        BucketImageRepository imageRepository = BucketImageRelay.getImageRepository(this.$repository);
        BucketImageFactory imageFactory = BucketImageFactory.INSTANCE;
        Single mapped = imageRepository.load(image).map((ThrowingFunction) (imageFactory != null ? new FunctionAdapter(imageFactory) : (Object) imageFactory));
        Function1 trace = ThrowableFactory.createTrace$default(false, 1, null);
        return mapped.doOnError((Consumer) (trace != null ? new FunctionConsumer(trace) : (Object) trace)).onErrorReturn(new ErrorToCheckResult(image));
    }
}
