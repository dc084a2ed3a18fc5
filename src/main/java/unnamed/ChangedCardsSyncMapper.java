/*
 * Turns the list of changed cards into Unit, and starts a sync as a side effect when the list is
 * not empty.
 */
package unnamed;

import java.util.List;

/**
 * The rescan changed cards: the cloud sync is started so that it takes them up, as after any other
 * change of the cards.
 */
public final class ChangedCardsSyncMapper<T, R> implements ThrowingFunction<List<Pair<String, Card>>, Unit> {
    public final ContactMigrationController owner;

    public ChangedCardsSyncMapper(ContactMigrationController owner) {
        this.owner = owner;
    }

    @Override
    public final Unit apply(List<Pair<String, Card>> changedCards) {
        Intrinsics.checkNotNullParameter(changedCards, "changedCards");
        // An empty list starts no sync; Unit is returned either way, so the stream still emits.
        if (!changedCards.isEmpty()) {
            Analytics.startSynchronize();
        }
        return Unit.INSTANCE;
    }
}
