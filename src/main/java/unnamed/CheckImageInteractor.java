/*
 * Contract for checking a BucketImage: submitImage takes an image, and observeResults emits a
 * CheckResult for it. The result is either Success or Failure, and Failure carries the Throwable.
 * Both kinds keep the image, so a consumer can tell which submission an outcome belongs to.
 */
package unnamed;

public interface CheckImageInteractor {

    public abstract class CheckResult {
        public final BucketImage image;

        public CheckResult(BucketImage bucketImage) {
            this.image = bucketImage;
        }

        /**
         * Subclasses call this with a null marker; it only forwards the image.
         */
        public CheckResult(BucketImage bucketImage, DefaultConstructorMarker defaultConstructorMarker) {
            this(bucketImage);
        }

        public final BucketImage getImage() {
            return this.image;
        }

        public static final class Success extends CheckResult {
            public Success(BucketImage image) {
                // super runs first, so the image is assigned before the null check, which still
                // throws before the object is returned.
                super(image, null);
                Intrinsics.checkParameterIsNotNull(image, "image");
            }
        }

        public static final class Failure extends CheckResult {
            public final Throwable throwable;

            public Failure(BucketImage image, Throwable throwable) {
                super(image, null);
                Intrinsics.checkParameterIsNotNull(image, "image");
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }
        }
    }

    void submitImage(BucketImage bucketImage);

    Observable<CheckResult> observeResults();
}
