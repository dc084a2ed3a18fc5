package unnamed;

/**
 * Step 1→2 (version 2, no screen of its own); invoke runs on the repository's migration started
 * event.
 */
public final class MigrationStarter extends FlagOption {
    public final MigrationEvents migrationEvents;
    public final MigrationRepository repository;

    public MigrationStarter(MigrationRepository migrationRepository, MigrationEvents migrationEvents2) {
        super(2, false);
        Intrinsics.checkNotNullParameter(migrationRepository, "from1To2MigrationNewCameraRepository");
        Intrinsics.checkNotNullParameter(migrationEvents2, "migrationEvents");
        this.repository = migrationRepository;
        this.migrationEvents = migrationEvents2;
    }

    public static final MigrationEvents access$getMigrationEvents$p(MigrationStarter migrationStarter) {
        return migrationStarter.migrationEvents;
    }

    @Override
    public Completable invoke() {
        // Each started event is handed to MigrationStartedFunction, which gets this starter to
        // reach migrationEvents.
        Completable flatMapCompletable = this.repository.getMigrationFlow().getStarted().flatMapCompletable(new MigrationStartedFunction<>(this));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "from1To2MigrationNewCame…m1To2Migration.Started) }");
        return flatMapCompletable;
    }
}
