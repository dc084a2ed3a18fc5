/*
 * Subscription callback that pushes a Dismiss action onto the migration event relay of the held
 * MigrationStarter each time a subscription starts; the Disposable is ignored.
 */
package unnamed;

public final class CardSyncTrigger<T> implements Consumer<Disposable> {
    public final MigrationStarter cards;

    @Override
    public final void accept(Disposable it) {
        MigrationStarter.getMigrationEvents(this.cards).getEventRelay().accept(ViewRelays.Event.Action.Dismiss.INSTANCE);
    }

    public CardSyncTrigger(MigrationStarter cards) {
        this.cards = cards;
    }
}
