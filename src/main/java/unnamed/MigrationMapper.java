/*
 * Decides what a contact migration step waits for: when a migration exists, it waits on the
 * controller's Ready states until one passes the terminal filter and hands that one to
 * EventMapper; otherwise it completes at once.
 */
package unnamed;

public final class MigrationMapper<T, R> implements ThrowingFunction<Boolean, CompletableSource> {
    public final ContactMigrationController owner;

    public MigrationMapper(ContactMigrationController contactMigrationController) {
        this.owner = contactMigrationController;
    }

    @Override
    public final CompletableSource apply(Boolean isMigrationExist) {
        // A null flag fails here, before either branch runs.
        Intrinsics.checkNotNullParameter(isMigrationExist, "isMigrationExist");
        Completable complete;
        if (isMigrationExist.booleanValue()) {
            // ofType keeps only Ready instances from the relay and drops other states.
            Observable readyStates = ContactMigrationController.migrationEventsOf(this.owner).getStateRelay().ofType(ViewRelays.State.Ready.class);
            Intrinsics.checkNotNullExpressionValue(readyStates, "ofType(R::class.java)");
            // Only the first terminal event ends the step; the relay itself never completes.
            // A Loading state starts the rescan, whose end comes back on the relay as Initial.
            complete = readyStates.flatMap(new ThrowingFunction<ViewRelays.State.Ready, ObservableSource<ViewRelays.State.Ready>>() {
                @Override
                public ObservableSource<ViewRelays.State.Ready> apply(ViewRelays.State.Ready state) {
                    // Ready states other than Loading pass through unchanged as one-item sources;
                    // a Loading state is replaced by the rescan's own stream instead of being
                    // emitted.
                    return state instanceof ViewRelays.State.Ready.Loading
                            ? owner.rescanCards().<ViewRelays.State.Ready>toObservable()
                            : Observable.just(state);
                }
            }).filter(TerminalEventFilter.INSTANCE).take(1L).flatMapCompletable(new EventMapper<>(this));
        } else {
            // No migration, so there is nothing to wait for.
            complete = Completable.complete();
        }
        return complete;
    }
}
