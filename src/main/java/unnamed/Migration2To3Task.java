package unnamed;

import android.os.Build;

public final class Migration2To3Task extends FlagOption {

    public final MigrationEventBus migrationEvents;

    public Migration2To3Task(final MigrationEventBus migrationEvents) {
        // The task is built for version 3 and is flagged to apply only on API 26 and above.
        super(3, Build.VERSION.SDK_INT >= 26);
        Intrinsics.checkNotNullParameter(migrationEvents, "migrationEvents");
        this.migrationEvents = migrationEvents;
    }

    @Override
    public Completable invoke() {
        final Completable migration;
        // Below API 26 the migration completes at once without waiting for any event.
        if (Build.VERSION.SDK_INT >= 26) {
            final Observable startedEvents = this.migrationEvents.getIncoming().ofType(MigrationEventBus.Event.Started.class);
            Intrinsics.checkNotNullExpressionValue(startedEvents, "ofType(R::class.java)");
            // Only the first Started event is handled; later ones are ignored after take(1).
            migration = startedEvents.take(1L).map(EventMapper.INSTANCE)
                    .flatMapCompletable(new MigrationStartedHandler<>(this));
            Intrinsics.checkNotNullExpressionValue(migration, "migrationEvents.incoming…m2To3Migration.Started) }");
        } else {
            migration = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(migration, "Completable.complete()");
        }

        return migration;
    }
}
