package unnamed;

import java.util.List;

/**
 * Writes the cards that the rescan changed through to the phone's contacts.
 */
public final class ChangedCardsSyncMapper<T, R> implements ThrowingFunction<List<Pair<String, Card>>, Unit> {
    public final ContactMigrationController owner;

    public ChangedCardsSyncMapper(ContactMigrationController owner) {
        this.owner = owner;
    }

    @Override
    public final Unit apply(List<Pair<String, Card>> changedCards) throws ContactStorageException {
        Intrinsics.checkNotNullParameter(changedCards, "changedCards");
        Card[] cards = new Card[changedCards.size()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = changedCards.get(i).getSecond();
        }
        ContactMigrationController.syncDatabaseManagerOf(this.owner).syncBatch(cards, 0, cards.length);
        return Unit.INSTANCE;
    }
}
