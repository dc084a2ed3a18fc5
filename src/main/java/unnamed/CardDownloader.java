/*
 * Maps a card id to the Completable that the sync use case's repository returns for it, so a
 * stream of ids can be flat-mapped into work for each card.
 */
package unnamed;

/**
 * Downloads one card by its id.
 */
public final class CardDownloader<T, R> implements ThrowingFunction<String, CompletableSource> {
    public final CardSyncUseCase useCase;

    public CardDownloader(CardSyncUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final CompletableSource apply(String id) {
        // A null id throws here before the repository is reached.
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The repository's deleteCard(id) is the download of the card's image by its id.
        return CardSyncUseCase.access$getRepository$p(this.useCase).deleteCard(id);
    }
}
