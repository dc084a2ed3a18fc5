/*
 * Serves as a subscribe hook. Each call to accept posts Confirm.Submit on the task's migration
 * event relay and does nothing with the Disposable it receives.
 */
package unnamed;

/**
 * Tells the migration screen, when the Android 10 support step starts, to show that step's screen.
 */
public final class MigrationStartedHandler<T> implements Consumer<Disposable> {
    public final Migration2To3Task task;

    public MigrationStartedHandler(Migration2To3Task task) {
        this.task = task;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.task.migrationEvents.getEventRelay().accept(ViewRelays.Event.Confirm.Submit.INSTANCE);
    }
}
