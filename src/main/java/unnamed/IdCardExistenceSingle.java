package unnamed;

import java.util.Map;

/**
 * Emits true and publishes an event when a stored card has none of its fields set, otherwise emits false.
 */
public final class IdCardExistenceSingle<T> implements SingleOnSubscribe<Boolean> {
    public final ContactMigrationController store;

    public IdCardExistenceSingle(ContactMigrationController store) {
        this.store = store;
    }

    @Override public final void subscribe(SingleEmitter2<Boolean> emitter) throws ContactStorageException {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");

        Map<String, Card> map = ContactMigrationController.syncDatabaseManagerOf(store).loadChangedCards();
        boolean hasEmptyCard = false;

        // A null map counts as empty. The single then emits false and publishes no event.
        for (BitmapPoints idCard : MapUtils2.toPairList(map == null ? java.util.Collections.<String, Card>emptyMap() : map)) {
            // A card is empty only if all four of phones, e-mails, websites and addresses are null.
            if (((Card) idCard.getSecond()).getPhones() == null &&
                    ((Card) idCard.getSecond()).getEmails() == null &&
                    ((Card) idCard.getSecond()).getWebsites() == null &&
                    ((Card) idCard.getSecond()).getAddresses() == null) {

                hasEmptyCard = true;
                // One empty card settles the result, so the remaining cards are not checked.
                break;
            }
        }

        if (hasEmptyCard) {
            // Published before the result is emitted, and at most once per subscription.
            ContactMigrationController.migrationEventsOf(store).getEventRelay().accept(ViewRelays.Event.Count.Empty.INSTANCE);
        }

        emitter.onSuccess(hasEmptyCard);
    }
}
