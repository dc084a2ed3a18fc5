package unnamed;

public final class SaveSubscriptionAction extends FunctionBase implements BooleanSupplier {
    public final SyncRepository receiver;
    public final Response p1;

    public SaveSubscriptionAction(SyncRepository syncRepository, Response response) {
        super(0);
        this.receiver = syncRepository;
        this.p1 = response;
    }

    @Override
    public final Object getValue() {
        // The save runs each time the value is requested, and Unit is always returned.
        saveSubscription();
        return Unit.INSTANCE;
    }

    /**
     * A response with no body throws IllegalStateException. A body without a card image saves
     * nothing.
     */
    public final void saveSubscription() {
        CardImageModel cardImageModel = (CardImageModel) this.p1.getBody();
        if (cardImageModel == null) {
            throw new IllegalStateException();
        }
        CardImageModel.CardImageData cardImage = cardImageModel.getCardImage();
        if (cardImage != null) {
            // Stores a new CardImageData built from the same five fields, not the parsed instance
            // itself.
            CardImageModel.CardImageData cardImageCopy = new CardImageModel.CardImageData(cardImage.getCardId(), cardImage.getSource(), cardImage.getPersonImageData(), cardImage.getCardImageData(), cardImage.getCardBackImageData());
            SyncRepository.getSyncDatabaseManager(this.receiver).saveCardImage(cardImageCopy);
        }
    }
}
