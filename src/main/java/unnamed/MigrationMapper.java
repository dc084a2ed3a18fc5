package unnamed;

public final class MigrationMapper<T, R> implements Function4<Boolean, CompletableItem> {
    public final ContactMigrationController owner;

    public MigrationMapper(ContactMigrationController contactMigrationController) {
        this.owner = contactMigrationController;
    }

    @Override // unnamed.Function4
    public final CompletableItem apply(Boolean isMigrationExist) {
        Intrinsics.checkNotNullParameter(isMigrationExist, "isMigrationExist");
        Completable complete;
        if (isMigrationExist.booleanValue()) {
            MaybeSource readyStates = ContactMigrationController.getMigrationEvents(this.owner).getStateRelay().ofType(ViewRelays.State.Ready.class);
            Intrinsics.checkNotNullExpressionValue(readyStates, "ofType(R::class.java)");
            complete = readyStates.filter(TerminalEventFilter.INSTANCE).flatMapCompletable(new EventMapper<>(this));
        } else {
            complete = Completable.complete();
        }
        return complete;
    }
}
