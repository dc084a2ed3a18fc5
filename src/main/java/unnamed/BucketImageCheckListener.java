/*
 * A one-argument Kotlin function for the image grid. invoke rejects a null image, passes it to
 * checkImage on the fragment's current presenter, and returns Unit.
 */
package unnamed;

/**
 * A tap on a grid image asks the image grid's presenter to check it before it is picked.
 */
public final class BucketImageCheckListener extends Lambda<Unit> implements Function1<BucketImage, Unit> {
    public final BucketImagesFragment fragment;

    public BucketImageCheckListener(BucketImagesFragment fragment) {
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
