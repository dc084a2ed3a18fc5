package unnamed;

/**
 * Maps a card id to the completable produced for it by the card service.
 */
public final class CardIdMapper<T, R> implements ThrowingFunction<String, CompletableSource> {
    public final CardActionHandler handler;

    @Override
    public final Completable apply(String cardId) {
        // The card id must not be null.
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        // The card service is looked up through the handler each time a card id arrives.
        return CardActionHandler.getCardService(handler).handleCard(cardId);
    }

    public CardIdMapper(CardActionHandler handler) {
        this.handler = handler;
    }
}
