/*
 * Turns a pair of bucket id and sort order into the event stream for one page of images, read from
 * the image-list repository held by the source.
 */
package unnamed;

public final class BucketQueryMapper<T, R> implements ThrowingFunction {
    public final ImageRepositories source;

    @Override
    public Object apply(Object o) {
        // Untyped entry point that casts its input to a pair, so any other argument type fails
        // with ClassCastException.
        return apply((BitmapPoints) o);
    }

    public final RxStream<ImageListRepository.Event> apply(BitmapPoints<Long, ? extends SortOrder> $dstr$bucketId$sortOrder) {
        Intrinsics.checkParameterIsNotNull($dstr$bucketId$sortOrder, "<name for destructuring parameter 0>");
        Long bucketId = $dstr$bucketId$sortOrder.getFirstValue();
        SortOrder sortOrder = $dstr$bucketId$sortOrder.getSecondValue();
        ImageListRepository repository = this.source.getImageListRepository();
        // The bucket id is unboxed here, so a pair with a null first value throws
        // NullPointerException.
        return repository.observePage(bucketId.longValue(), sortOrder);
    }

    public BucketQueryMapper(ImageRepositories source) {
        this.source = source;
    }
}
