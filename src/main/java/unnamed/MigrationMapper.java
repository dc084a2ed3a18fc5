package unnamed;

public final class MigrationMapper<T, R> implements ThrowingFunction<Boolean, CompletableSource> {
    public final ContactMigrationController owner;

    public MigrationMapper(ContactMigrationController contactMigrationController) {
        this.owner = contactMigrationController;
    }

    @Override
    public final CompletableSource apply(Boolean isMigrationExist) {
        Intrinsics.checkNotNullParameter(isMigrationExist, "isMigrationExist");
        Completable complete;
        if (isMigrationExist.booleanValue()) {
            Observable readyStates = ContactMigrationController.migrationEventsOf(this.owner).getStateRelay().ofType(ViewRelays.State.Ready.class);
            Intrinsics.checkNotNullExpressionValue(readyStates, "ofType(R::class.java)");
            // Only the first terminal event ends the step; the relay itself never completes.
            complete = readyStates.filter(TerminalEventFilter.INSTANCE).take(1L).flatMapCompletable(new EventMapper<>(this));
        } else {
            complete = Completable.complete();
        }
        return complete;
    }
}
