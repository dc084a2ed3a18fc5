package unnamed;

import java.util.Map;

/**
 * Emits true and publishes an event when a stored card has none of its fields set, otherwise emits false.
 */
public final class IdCardExistenceSingle<T> implements RecognitionSource<T> {
    public final ContactMigrationController store;

    public IdCardExistenceSingle(ContactMigrationController store) {
        this.store = store;
    }

    @Override public final void subscribe(Emitter<Boolean> emitter) throws DbException {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");

        Map<String, Card> map = ContactMigrationController.getSyncDatabaseManager(store).getCards();
        boolean hasEmptyCard = false;

        // A null map counts as empty. The single then emits false and publishes no event.
        for (BitmapPoints idCard : MapUtils2.toPairList(map == null ? EmptyMaps.emptyMap() : map)) {
            // A card is empty only if all four of number, holder, issuer and expiry date are null.
            if (((Card) idCard.getSecond()).getNumber() == null &&
                    ((Card) idCard.getSecond()).getHolder() == null &&
                    ((Card) idCard.getSecond()).getIssuer() == null &&
                    ((Card) idCard.getSecond()).getExpiryDate() == null) {

                hasEmptyCard = true;
                // One empty card settles the result, so the remaining cards are not checked.
                break;
            }
        }

        if (hasEmptyCard) {
            // Published before the result is emitted, and at most once per subscription.
            ContactMigrationController.getMigrationEvents(store).getEventRelay().accept(ViewRelays.Event.Count.Empty.INSTANCE);
        }

        emitter.onSuccess(hasEmptyCard);
    }
}
