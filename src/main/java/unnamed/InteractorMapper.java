/*
 * Maps every BucketEvent to the same BucketImage given at construction, ignoring the event apart
 * from a null check. The bridge apply casts its argument to BucketEvent.
 */
package unnamed;

public final class InteractorMapper<T, R> implements ThrowingFunction {
    public final BucketImage interactor;

    @Override
    public Object apply(Object o) {
        return apply((BucketEvent) o);
    }

    public InteractorMapper(BucketImage bucketImage) {
        this.interactor = bucketImage;
    }

    public final BucketImage apply(BucketEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return this.interactor;
    }

}
