/*
 * Holds the fragment. On each call it rejects a null image and passes the image to checkImage on
 * the presenter the fragment returns at that moment.
 */
package unnamed;

/**
 * A tap on a card finder image asks the album list's presenter to check it before it is picked.
 */
public final class ImageCheckListener extends Lambda<Unit> implements Function1<BucketImage, Unit> {
    public final GalleryBucketsFragment fragment;

    public ImageCheckListener(GalleryBucketsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "bucketImage");
        this.fragment.getPresenter().checkImage(bucketImage);
        return Unit.INSTANCE;
    }
}
