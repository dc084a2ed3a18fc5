/*
 * Maps a page number to the upload of that page's changeset, so a range of pages can run as one
 * stream.
 */
package unnamed;

/**
 * Uploads one page of changed cards: the repository picks the cards of the page.
 */
public final class CardsPageLoader<T, R> implements ThrowingFunction<Integer, ObservableSource<Unit>> {
    public final CardsPageMapper mapper;

    public CardsPageLoader(CardsPageMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final ObservableSource<Unit> apply(Integer page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        // Mask 2 leaves the cards to the repository's defaultCards(page).
        CardsUploadApi repository = CardSyncUseCase.access$getRepository$p(this.mapper.owner);
        // andThen emits one Unit after the upload completes, so each page yields one item; a
        // failed upload ends the stream with its error.
        return CardsUploadApi.DefaultsImpl.uploadCardsChangesetDefault(repository, page, null, 2, null).andThen(Observable.just(Unit.INSTANCE));
    }
}
