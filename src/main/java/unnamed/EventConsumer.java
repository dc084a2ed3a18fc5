/*
 * Passes each migration state event to the owning component's static handler, with the third
 * argument fixed at false.
 */
package unnamed;

public final class EventConsumer<T> implements ItemConsumer<MigrationRunner.MigrationState> {
    public final MigrationComponent owner;

    @Override
    public final void accept(MigrationRunner.MigrationState event) {
        MigrationComponent migrationHandler = this.owner;
        // Rejects a null event before it reaches the handler.
        NullChecks.checkValue(event, "event");
        MigrationComponent.handleEvent(migrationHandler, event, false);
    }

    public EventConsumer(MigrationComponent migrationHandler) {
        this.owner = migrationHandler;
    }
}
