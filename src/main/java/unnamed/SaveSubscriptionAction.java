/*
 * A zero-argument function that takes the CardImages body of a held Response and saves each image
 * through the SyncRepository's sync database manager; getValue runs it and returns Unit.
 */
package unnamed;

public final class SaveSubscriptionAction extends FunctionBase implements BooleanSupplier {
    public final SyncRepository receiver;
    public final Response p1;

    public SaveSubscriptionAction(SyncRepository syncRepository, Response response) {
        // Zero is the arity: the call takes no arguments.
        super(0);
        this.receiver = syncRepository;
        this.p1 = response;
    }

    @Override
    public final Object getValue() {
        saveSubscription();
        return Unit.INSTANCE;
    }

    /**
     * A response with no body throws IllegalStateException. A body without card images saves
     * nothing.
     */
    public final void saveSubscription() {
        // A body of any other type throws ClassCastException here.
        CardImages cardImages = (CardImages) this.p1.getBody();
        if (cardImages == null) {
            throw new IllegalStateException();
        }
        if (cardImages.images != null) {
            for (CardImages.CardImage cardImage : cardImages.images) {
                try {
                    // Images are saved one at a time; a storage failure is wrapped in
                    // IllegalStateException and ends the loop, so the images after it are not
                    // saved.
                    SyncRepository.getSyncDatabaseManager(this.receiver).saveImage(cardImage);
                } catch (ContactStorageException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
