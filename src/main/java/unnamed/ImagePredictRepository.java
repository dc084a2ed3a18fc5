/*
 * Checks and classifies gallery images as Rx chains. load yields the same image once its size has
 * been read, and runs on the io scheduler. loadCompletable decodes the file, feeds the bitmap to
 * classification, and lets PredictMapper decide from the result whether the image is emitted.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The gallery's image checks and the card finder's predictions. An image can be picked when its
 * file is there and its size can be read (ImageSizeSource); an image is looked at by decoding its
 * file (FileBitmapLoader) and classifying the bitmap with the network (BitmapClassificationEmitter),
 * off the main thread. The network (classifier) is not initialized: the app ships no model for it,
 * so each classification fails with "Neural network is not initialized".
 */
public final class ImagePredictRepository extends PredictRepository implements BucketImageRepository {
    public final SchedulerProvider schedulers;
    public ImageClassifier classifier;

    public ImagePredictRepository(SchedulerProvider schedulers) {
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.schedulers = schedulers;
    }

    /**
     * Static accessor that returns the field as it is, null until something assigns it.
     */
    public static final ImageClassifier getClassifier(ImagePredictRepository repository) {
        return repository.classifier;
    }

    @Override
    public Single<BucketImage> load(final BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        // The size is discarded and the Single yields the image itself, so reading the size serves
        // only as the check.
        return Single.create(new ImageSizeSource<ImageSize>(image)).map(size -> image).subscribeOn(schedulers.io());
    }

    @Override
    public Maybe<BucketImage> loadCompletable(final BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Single<Bitmap> bitmap = Single.create(new FileBitmapLoader<Bitmap>(image, 1));
        Single<PredictResult> prediction = bitmap.flatMap(loaded -> Single.create(new BitmapClassificationEmitter<PredictResult>(this, loaded, image)));
        // filter turns the Single into a Maybe and, with alwaysTrue, passes every result on;
        // whether an image comes out is left to PredictMapper.
        return prediction.filter(Functions.<PredictResult>alwaysTrue()).flatMapMaybe(new PredictMapper<PredictResult, Maybe<BucketImage>>(this, image));
    }
}
