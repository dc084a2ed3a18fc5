/*
 * Maps an error from checking one image to a Failure result for that image, so the error travels
 * on as a value.
 */
package unnamed;

/**
 * A failed check of an image becomes its Failure result, so the stream of results goes on.
 */
public final class ErrorToCheckResult implements ThrowingFunction<Throwable, CheckImageInteractor.CheckResult> {
    public final BucketImage image;

    public ErrorToCheckResult(BucketImage image) {
        this.image = image;
    }

    @Override
    public CheckImageInteractor.CheckResult apply(Throwable throwable) {
        // The image captured at construction labels the failure, and the error must not be null.
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new CheckImageInteractor.CheckResult.Failure(image, throwable);
    }
}
