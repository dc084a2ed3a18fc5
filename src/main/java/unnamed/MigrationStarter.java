package unnamed;

/**
 * Step 1→2 (version 2, no screen of its own). Nothing in the app says what the new camera's
 * repository held, so the step only tells the migration screen that it ran (CardSyncTrigger) and
 * completes.
 */
public final class MigrationStarter extends FlagOption {
    public final ViewRelays migrationEvents;

    public MigrationStarter(ViewRelays migrationEvents2) {
        super(2, false);
        Intrinsics.checkNotNullParameter(migrationEvents2, "migrationEvents");
        this.migrationEvents = migrationEvents2;
    }

    public static final ViewRelays getMigrationEvents(MigrationStarter migrationStarter) {
        return migrationStarter.migrationEvents;
    }

    @Override
    public Completable invoke() {
        Completable started = Completable.complete().doOnSubscribe(new CardSyncTrigger<>(this));
        Intrinsics.checkNotNullExpressionValue(started, "Completable.complete().doOnSubscribe(...)");
        return started;
    }
}
