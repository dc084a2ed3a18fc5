/*
 * Maps a card count to a stream of page indices, each expanded by CardsPageLoader and merged by
 * flatMap.
 */
package unnamed;

public final class CardsPageMapper<T, R> implements ThrowingFunction {
    public final CardSyncUseCase owner;

    public CardsPageMapper(CardSyncUseCase cardSyncUseCase) {
        this.owner = cardSyncUseCase;
    }

    @Override
    public Object apply(Object o) {
        return apply((Integer) o);
    }

    /**
     * The page count is ceil(count / 500). For example, 1201 cards give indices 0 to 2, and 0
     * cards give an empty stream.
     */
    public final Observable<Unit> apply(Integer cardsCount) {
        Intrinsics.checkParameterIsNotNull(cardsCount, "cardsCount");
        // one page per 500 cards
        return Observable.range(0, (int) Math.ceil(((double) cardsCount.intValue()) / 500.0d)).flatMap(new CardsPageLoader<>(this));
    }
}
