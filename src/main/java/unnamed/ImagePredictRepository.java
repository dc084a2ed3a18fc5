package unnamed;

/**
 * The gallery's image checks: an image can be picked when its file is there and its size can be
 * read (ImageSizeSource), off the main thread.
 */
public final class ImagePredictRepository implements BucketImageRepository {
    public final SchedulerProvider schedulers;

    public ImagePredictRepository(SchedulerProvider schedulers) {
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.schedulers = schedulers;
    }

    @Override
    public Single<BucketImage> load(final BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        return Single.create(new ImageSizeSource<ImageSize>(image)).map(size -> image).subscribeOn(schedulers.io());
    }
}
