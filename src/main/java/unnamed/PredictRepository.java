/*
 * Declares the per-image card check, with a static helper that turns one PredictResult into a
 * Maybe of the image.
 */
package unnamed;

/**
 * The card finder's network over the device's images: loadCompletable emits the image when the
 * network sees a business card on it and completes empty when it doesn't; it fails when the image
 * can't be read or the network is not initialized.
 */
public abstract class PredictRepository {
    /**
     * The network's label for a business card.
     */
    public static final String CARD_CATEGORY = "card";

    public abstract Maybe<BucketImage> loadCompletable(BucketImage image);

    /**
     * The image when the prediction, the network's most likely label, is a card; else nothing.
     */
    public static Maybe<BucketImage> mapPredictResult(PredictRepository repository, BucketImage image, PredictResult predictResult) {
        Intrinsics.checkNotNullParameter(predictResult, "predictResult");
        // The constant is the receiver of equals, so a null category gives empty rather than an
        // exception; the match is case-sensitive.
        return CARD_CATEGORY.equals(predictResult.getCategory()) ? Maybe.just(image) : Maybe.<BucketImage>empty();
    }
}
