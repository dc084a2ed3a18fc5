/*
 * Turns a Ready view state into the Completable work it calls for: a contact data sync for the
 * mapper's owner, or nothing.
 */
package unnamed;

public final class EventMapper<T, R> implements ThrowingFunction<ViewRelays.State.Ready, CompletableSource> {
    public final MigrationMapper mapper;

    public EventMapper(MigrationMapper migrationMapper) {
        this.mapper = migrationMapper;
    }

    @Override
    public final CompletableSource apply(ViewRelays.State.Ready event) throws ContactStorageException {
        Completable completable;
        NullChecks.checkParameter(event, "event");
        // Initial starts the sync. Crashed and Loading complete at once, and any other Ready
        // subtype throws NoWhenBranchMatchedException, so a new subtype needs a branch here.
        if (event instanceof ViewRelays.State.Ready.Initial) {
            completable = ContactMigrationController.syncContactDataOf(this.mapper.owner);
        } else if ((event instanceof ViewRelays.State.Ready.Crashed) || (event instanceof ViewRelays.State.Ready.Loading)) {
            completable = Completable.complete();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return completable;
    }
}
