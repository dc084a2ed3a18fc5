/*
 * Migration step built with 3 and a flag for API level 26 or later. On those levels invoke returns
 * a Completable that ends on the first Failure state from migrationEvents, mapped through
 * IncomingTransformer, with MigrationStartedHandler run on subscription; on older levels it
 * completes at once.
 */
package unnamed;

import android.os.Build;

public final class Migration2To3Task extends FlagOption {

    public final ViewRelays migrationEvents;

    public Migration2To3Task(final ViewRelays migrationEvents) {
        super(3, Build.VERSION.SDK_INT >= 26);
        Intrinsics.checkNotNullParameter(migrationEvents, "migrationEvents");
        this.migrationEvents = migrationEvents;
    }

    @Override
    public Completable invoke() {
        final Completable migration;
        if (Build.VERSION.SDK_INT >= 26) {
            // ofType lets only Failure states through, so other states never reach take(1).
            final Observable finishedEvents = this.migrationEvents.getStateRelay().ofType(ViewRelays.State.Failure.class);
            Intrinsics.checkNotNullExpressionValue(finishedEvents, "ofType(R::class.java)");
            // Subscribing opens the step's screen; the first event of its end finishes or fails
            // the step, later ones are ignored after take(1).
            migration = finishedEvents.take(1L)
                    .flatMapCompletable(IncomingTransformer.INSTANCE)
                    .doOnSubscribe(new MigrationStartedHandler<>(this));
            Intrinsics.checkNotNullExpressionValue(migration, "migrationEvents.incoming…m2To3Migration.Started) }");
        } else {
            // Below API 26 nothing waits on migrationEvents.
            migration = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(migration, "Completable.complete()");
        }

        return migration;
    }
}
