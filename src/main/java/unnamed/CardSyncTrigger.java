package unnamed;

/**
 * Posts the migration Dismiss event on every subscription. The subscription itself is not used.
 */
public final class CardSyncTrigger<T> implements Consumer<ExportSubscription> {
    public final MigrationStarter cards;

    @Override
    public final void accept(ExportSubscription it) {
        MigrationStarter.getMigrationEvents(this.cards).getEvents().accept(Event.Action.Migration.Dismiss.INSTANCE);
    }

    public CardSyncTrigger(MigrationStarter cards) {
        this.cards = cards;
    }
}
