/*
 * Turns an index into the upload of one map entry, so a range of indices can walk the map one
 * entry at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Uploads the images of the index-th changed entry (contact id to card id) of the map.
 */
public final class CardImageUploader<T, R> implements ThrowingFunction<Integer, ObservableSource<Unit>> {
    public final CardSyncUseCase useCase;
    public final Map<String, String> map;

    public CardImageUploader(CardSyncUseCase useCase, Map<String, String> map) {
        this.useCase = useCase;
        this.map = map;
    }

    @Override
    public final ObservableSource<Unit> apply(Integer index) {
        Intrinsics.checkParameterIsNotNull(index, "index");
        // The entries are copied on every call and picked in iteration order: with three entries,
        // index 2 gives the third. The map must keep its order between calls, and an index past
        // the end throws IndexOutOfBoundsException.
        Map.Entry<String, String> entry = new ArrayList<>(this.map.entrySet()).get(index);
        // The repository's renameCard(contactId, cardId) uploads the image changesets of the card.
        return CardSyncUseCase.access$getRepository$p(this.useCase).renameCard(entry.getKey(), entry.getValue()).andThen(Observable.just(Unit.INSTANCE));
    }
}
