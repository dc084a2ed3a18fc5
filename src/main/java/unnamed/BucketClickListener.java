/*
 * A one-argument Kotlin function for the album list. invoke rejects a null bucket, hands it to
 * selectBucket on the fragment's current presenter, and returns Unit.
 */
package unnamed;

/**
 * A tap on an album row asks the album list's presenter to open it.
 */
public final class BucketClickListener extends Lambda<Unit> implements Function1<Bucket, Unit> {
    public final GalleryBucketsFragment fragment;

    public BucketClickListener(GalleryBucketsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Bucket bucket) {
        Intrinsics.checkParameterIsNotNull(bucket, "bucket");
        this.fragment.getPresenter().selectBucket(bucket);
        return Unit.INSTANCE;
    }
}
