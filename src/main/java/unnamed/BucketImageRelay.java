/*
 * Turns images passed to submitImage into a stream of check results. Each image goes through a
 * PublishRelay and is mapped by a BucketImageMapper built around this object, which can reach the
 * repository through getImageRepository. A PublishRelay passes values only to current subscribers,
 * so images submitted before observeResults is subscribed are not seen.
 */
package unnamed;

/**
 * Maps submitted BucketImages to CheckImageInteractor.CheckResults.
 */
public final class BucketImageRelay implements CheckImageInteractor {
    public final BucketImageRepository imageRepository;

    public final PublishRelay<BucketImage> imageRelay;

    public static final BucketImageRepository getImageRepository(BucketImageRelay relay) {
        return relay.imageRepository;
    }

    @Override
    public Observable<CheckResult> observeResults() {
        Observable<CheckResult> map = this.imageRelay.flatMapSingle(new BucketImageMapper<>(this));
        Intrinsics.checkExpressionValueIsNotNull(map, "imageRelay\n            .\u2026hrowable) }\n            }");
        return map;
    }

    @Override
    public void submitImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "image");
        this.imageRelay.accept(bucketImage);
    }

    public BucketImageRelay(BucketImageRepository loader2) {
        Intrinsics.checkParameterIsNotNull(loader2, "imagePredictRepository");
        this.imageRepository = loader2;
        PublishRelay<BucketImage> create = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishRelay.create<BucketImage>()");
        this.imageRelay = create;
    }
}
