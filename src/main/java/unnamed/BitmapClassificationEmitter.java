/*
 * Runs one image classification as the body of a Single. subscribe fetches the repository's
 * classifier, classifies the bitmap, logs the elapsed nanoseconds and milliseconds with the image
 * id, and reports the outcome to the emitter.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.TimeUnit;

public final class BitmapClassificationEmitter <T> implements SingleOnSubscribe<PredictResult> {
    public final ImagePredictRepository predictRepository;
    public final Bitmap bitmap;
    public final BucketImage imageInfo;

    @Override
    public final void subscribe(SingleEmitter2<PredictResult> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        long start = System.nanoTime();
        ImageClassifier classifier = ImagePredictRepository.getClassifier(this.predictRepository);

        // A null classifier leaves result null, and so does a classifier that returns null; both
        // end as the NullPointerException error below.
        PredictResult result = classifier != null ? classifier.classify(this.bitmap) : null;
        long stop = System.nanoTime() - start;
        Logger3.debug("ImagePredictRepositoryImpl",
                "Bitmap classified in " + stop + " ns (" + TimeUnit.NANOSECONDS.toMillis(stop)
                        + " ms) for " + this.imageInfo.getId());
        // Once the subscriber has disposed, nothing is emitted, although the classification has
        // already run.
        if (!emitter.isDisposed()) {
            if (result == null) {
                emitter.onError(new NullPointerException("Neural network is not initialized"));
            } else {
                emitter.onSuccess(result);
            }
        }
    }

    public BitmapClassificationEmitter(ImagePredictRepository predictRepository,
                                       Bitmap bitmap, BucketImage imageInfo) {
        this.predictRepository = predictRepository;
        this.bitmap = bitmap;
        this.imageInfo = imageInfo;
    }
}
