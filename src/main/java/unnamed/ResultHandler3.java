/*
 * Reacts to a Boolean result by pushing the Loaded count event onto the owning controller's event
 * relay. The Boolean's value is ignored, and apply returns Unit.
 */
package unnamed;

public final class ResultHandler3<T, R> implements ThrowingFunction<T, R> {
    public final ContactMigrationController owner;

    @Override
    public Object apply(Object obj) {
        // A non-Boolean argument fails this cast with a ClassCastException.
        this.handleResult((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void handleResult(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ContactMigrationController.migrationEventsOf(owner).getEventRelay().accept(ViewRelays.Event.Count.Loaded.INSTANCE);
    }

    public ResultHandler3(ContactMigrationController controller) {
        this.owner = controller;
    }
}
