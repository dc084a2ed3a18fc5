/*
 * Runs app data migrations between two versions as RxJava streams. migrate picks the configured
 * FlagOption steps whose priority lies above the start version and at or below the target, groups
 * them by priority, and chains each group's Completables followed by a version transaction for
 * that priority, then one final transaction for the target version. That chain runs alongside an
 * optional minimum delay, and the outcome is reported as MigrationState values that begin with
 * Started. onMigrationError reruns from the version carried by a MigrationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MigrationRunner {

    /**
     * Supplies the Completable that records a given version.
     */
    public final ContactRepository versionRepository;
    /**
     * Source of the migration steps and of the minimum delay duration.
     */
    public final ProfileStore configurator;
    /**
     * Provides the computation scheduler for the delay timer.
     */
    public final SchedulerProvider schedulers;

    /**
     * Wraps a failure in a MigrationException carrying the run's from and to versions, its UI
     * flag, and the version whose step failed.
     */
    public final Throwable createError(MigrationInfo info, int version, Throwable error) {
        return new MigrationException(new MigrationException.MigrationDetails(info.getFromVersion(), info.getToVersion(), info.hasUserInterface()), version, null, error, 4, null);
    }

    /**
     * Keeps steps whose priority is strictly above fromVersion and at most toVersion, in the order
     * given by ValueComparator. Example: fromVersion 3, toVersion 5 and priorities 3, 4, 5, 6 keep
     * 4 and 5. When fromVersion is not below toVersion, nothing is kept.
     */
    public final List<FlagOption> filterMigrations(int fromVersion, int toVersion) {
        List<FlagOption> migrations = configurator.getItems();
        List<FlagOption> sortedMigrations = StreamUtils.sortedWith(migrations, new ValueComparator());

        List result = new ArrayList();

        Iterator iterator = sortedMigrations.iterator();
        while (iterator.hasNext()) {

            Object item = iterator.next();
            FlagOption migrationFilter = (FlagOption) item;

            int version = migrationFilter.getPriority();

            boolean inRange;

            // version - 1 >= fromVersion excludes a step at exactly fromVersion, so the start
            // version's own steps are never rerun.
            if (version - 1 >= fromVersion && migrationFilter.getPriority() <= toVersion) {
                inRange = true;
            } else {
                inRange = false;
            }

            if (inRange) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Looks up the version Completable and logs any error through a trace function; doOnError only
     * observes, so the error still reaches the subscriber.
     */
    public final Completable getVersionTransaction(int version) {
        Completable versionTransaction = versionRepository.getVersion(version);

        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);

        return versionTransaction.doOnError(
                (Consumer) (errorPrinter != null ? new ConsumerAdapter(errorPrinter) : errorPrinter)
        );
    }

    /**
     * Sorts steps with MigrationVersionComparator, groups them by priority, turns each group into
     * one Completable via migrateStep, and links the groups so each starts only after the previous
     * one completes.
     */
    public final Completable chainMigrations(List<? extends FlagOption> migrations, MigrationInfo info) {

        Iterable sortedMigrations = StreamUtils.sortedWith(migrations, new MigrationVersionComparator());

        // LinkedHashMap keeps the groups in the sorted order of their first step; a plain HashMap
        // could run versions out of order.
        Map map = new LinkedHashMap();
        Iterator iterator = sortedMigrations.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            FlagOption sortedMigrationVersionFilter = (FlagOption) item;

            Integer key = sortedMigrationVersionFilter.getPriority();
            Object existing = map.get(key);

            if (existing == null) {
                existing = new ArrayList();
                map.put(key, existing);
            }

            ((List) existing).add(item);
        }

        Map versionGroups = map;

        List output = new ArrayList(versionGroups.size());

        for (Map.Entry entry : (Set<Map.Entry>) versionGroups.entrySet()) {
            Object item = entry.getKey();
            List value = (List) entry.getValue();

            int keyInt = ((Number) item).intValue();
            Completable step = this.migrateStep(value, keyInt, info);

            output.add(step);
        }

        // The target version's transaction runs last; cache makes later subscribers share its
        // single run and result.
        Completable migrationChain = this.getVersionTransaction(info.getToVersion()).cache();

        // Chain the version steps in order, ending with the final version transaction
        if (!output.isEmpty()) {
            // Folds from the end so the chain runs front to back: groups [g4, g5] become
            // g4.andThen(g5.andThen(final)). With no groups only the final transaction runs.
            ListIterator iterator2 = output.listIterator(output.size());

            while (iterator2.hasPrevious()) {
                Completable previousTransaction = (Completable) iterator2.previous();
                migrationChain = previousTransaction.andThen((CompletableSource) migrationChain);
            }
        }

        Intrinsics.checkNotNullExpressionValue(migrationChain, "migrations\n        .sort\u2026(transaction) }\n        )");

        return migrationChain;
    }

    /**
     * Runs the migration chain and the optional delay together; the Single succeeds with Completed
     * only after both finish, so with a UI the result never arrives before the configured
     * duration. Any error is logged and then mapped by ErrorResultMapper2 into a value.
     */
    public final Single<MigrationState> runMigrations(MigrationInfo info, List<? extends FlagOption> migrations) {

        // mergeArray subscribes to both at once and fails as soon as either fails.
        Single migrationStateSingle = Completable.mergeArray(this.chainMigrations(migrations, info), this.delay(info.hasUserInterface()))
                .toSingleDefault(MigrationState.Completed.INSTANCE);

        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);

        Single loggedSingle = migrationStateSingle.doOnError(
                (Consumer) (errorPrinter != null ? new ConsumerAdapter(errorPrinter) : errorPrinter));

        ErrorResultMapper2 migrationErrorMapper = ErrorResultMapper2.INSTANCE;

        // onErrorReturn replaces the error with a mapped item, so subscribers receive a state
        // rather than an error signal.
        Single resultSingle = loggedSingle.onErrorReturn(
                (ThrowingFunction) (migrationErrorMapper != null
                        ? new ApplyFunction7(migrationErrorMapper)
                        : migrationErrorMapper));

        Intrinsics.checkNotNullExpressionValue(resultSingle, "Completable.mergeArray(t\u2026ErrorReturn(Event::Error)");

        return resultSingle;
    }

    /**
     * Filters the steps, sets the UI flag if any selected step reports isEnabled, and emits
     * Started before the resulting state.
     */
    public final Observable<MigrationState> migrate(int fromVersion, int toVersion) {
        List<FlagOption> migrationSteps = filterMigrations(fromVersion, toVersion);

        boolean anyHasUserInterface = false;
        // A List is always a Collection, so this only guards against an empty selection, which
        // leaves the flag false.
        if (!(migrationSteps instanceof Collection) || !migrationSteps.isEmpty()) {
            Iterator<FlagOption> iterator = migrationSteps.iterator();

            while (iterator.hasNext()) {
                FlagOption element = iterator.next();
                // The first enabled step settles the flag, so the loop stops there.
                if (element.isEnabled()) {
                    anyHasUserInterface = true;
                    break;
                }
            }
        }

        // startWith makes Started the first emission, so observers get the versions and UI flag
        // before the migration is subscribed.
        Observable migrationEvents = runMigrations(new MigrationInfo(fromVersion, toVersion, anyHasUserInterface), migrationSteps)
                .toObservable().startWith(new MigrationState.Started(fromVersion, toVersion, anyHasUserInterface));

        Intrinsics.checkNotNullExpressionValue(migrationEvents, "migrateOrThrow(info = in\u2026= isAnyHasUserInterface))");
        return migrationEvents;
    }

    /**
     * Reruns a failed migration from the version stored in the exception, keeping the original
     * from, to and UI flag in the info. Example: a 3-to-5 run that failed at version 4 reruns only
     * steps with priority 5. No Started state is emitted on this path.
     */
    public final Single<MigrationState> onMigrationError(MigrationException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");

        MigrationException.MigrationDetails errorInfo = exception.getDetails();
        MigrationInfo info = new MigrationInfo(errorInfo.getFromVersion(), errorInfo.getToVersion(), errorInfo.hasUserInterface());

        return runMigrations(info, this.filterMigrations(exception.getVersion(), errorInfo.getToVersion()));
    }

    /**
     * With a UI, waits the configured duration on the computation scheduler; otherwise completes
     * at once.
     */
    public final Completable delay(boolean hasUi) {
        Completable result;
        if (hasUi) {
            ProfileStore.Duration config = configurator.getDuration();

            Completable timer = Completable.timer(config.getTime(), config.getUnit(), schedulers.computation());
            Intrinsics.checkNotNullExpressionValue(timer, "Completable.timer(minima\u2026schedulers.computation())");
            result = timer;
        } else {
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "Completable.complete()");
            result = complete;
        }
        return result;
    }

    /**
     * Builds one version group: invokes each step to get its Completable, runs them in list order,
     * then the version transaction for this version. An error anywhere in the group goes to
     * RetryErrorMapper together with this runner, the run info and this version.
     */
    public final Completable migrateStep(List<? extends FlagOption> migrations, int version, MigrationInfo info) {
        List destination = new ArrayList(CollectionUtils.sizeOrDefault(migrations, 10));
        Iterator<? extends FlagOption> iterator = migrations.iterator();

        while (iterator.hasNext()) {
            // invoke runs while the chain is being built, before anything is subscribed; its
            // result is cast to Completable.
            destination.add((Completable) iterator.next().invoke());
        }
        List<Completable> migrationTransactions = (List<Completable>) destination;

        Completable versionTransaction = this.getVersionTransaction(version);

        Completable transaction = versionTransaction;
        if (!migrationTransactions.isEmpty()) {
            ListIterator<Completable> iterator2 = migrationTransactions.listIterator(migrationTransactions.size());

            while (iterator2.hasPrevious()) {
                Completable listObj = iterator2.previous();

                // Folding backwards makes the first step run first: [a, b] becomes
                // a.andThen(b.andThen(versionTransaction)).
                transaction = listObj.andThen((CompletableSource) transaction);

                Intrinsics.checkNotNullExpressionValue(transaction, "migration.andThen(versionTransaction)");
            }
        }

        Completable mapped = transaction.onErrorResumeNext(new RetryErrorMapper(this, info, version));
        Intrinsics.checkNotNullExpressionValue(mapped, "migrations\n        .map \u2026rror(exception)\n        }");
        return mapped;
    }

    /**
     * Possible migration events: the Started marker, the Completed singleton, and Failed with its
     * cause.
     */
    public abstract static class MigrationState {

        public MigrationState() {}

        public static final class Completed extends MigrationState {

            public static final Completed INSTANCE = new Completed();
            public Completed() {}
        }

        /**
         * Carries the failure cause; two instances are equal when their throwables are equal.
         */
        public static final class Failed extends MigrationState {

            public final Throwable throwable;

            public final Throwable getThrowable() {
                return throwable;
            }

            public Failed(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");

                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Failed) {

                        Failed failed = (Failed) other;

                        if (Intrinsics.areEqual(this.throwable, failed.throwable)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // The constructor rejects null, so in practice this is the throwable's own hash.
                return this.throwable != null ? this.throwable.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Error(throwable=" + throwable + ")";
            }
        }

        /**
         * First event of a run, carrying its versions and UI flag; equal to another Started only
         * when all three fields match.
         */
        public static final class Started extends MigrationState {

            public final int fromVersion;
            public final int toVersion;
            public final boolean hasUserInterface;

            public final int getFromVersion() {
                return fromVersion;
            }

            public final int getToVersion() {
                return toVersion;
            }

            public Started(int fromVersion, int toVersion, boolean hasUserInterface) {
                this.fromVersion = fromVersion;
                this.toVersion = toVersion;
                this.hasUserInterface = hasUserInterface;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Started) {

                        Started startData = (Started)other;

                        if (this.fromVersion == startData.fromVersion
                                && this.toVersion == startData.toVersion
                                && this.hasUserInterface == startData.hasUserInterface) {

                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // Example: from 3, to 5, flag true gives (3*31+5)*31+1 = 3039.
                int result = (this.fromVersion * 31 + this.toVersion) * 31;

                int flag = this.hasUserInterface ? 1 : 0;

                return result + flag;
            }

            @Override
            public String toString() {

                String description = "Started(fromVersion=" + this.fromVersion + ", toVersion=" + this.toVersion
                        + ", hasUserInterface=" + this.hasUserInterface + ")";

                return description;
            }
        }
    }

    /**
     * Value record of one run's versions and UI flag, passed to steps, the delay and error
     * mapping; equality and hash follow the same rules as Started.
     */
    static final class MigrationInfo {

        public final int fromVersion;
        public final int toVersion;
        public final boolean hasUserInterface;

        public final int getFromVersion() {
            return fromVersion;
        }

        public final boolean hasUserInterface() {
            return hasUserInterface;
        }

        public final int getToVersion() {
            return toVersion;
        }

        public MigrationInfo(int fromVersion, int toVersion, boolean hasUserInterface) {
            this.fromVersion = fromVersion;
            this.toVersion = toVersion;
            this.hasUserInterface = hasUserInterface;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MigrationInfo) {

                    MigrationInfo migrationInfo = (MigrationInfo)other;

                    if (this.fromVersion == migrationInfo.fromVersion
                            && this.toVersion == migrationInfo.toVersion
                            && this.hasUserInterface == migrationInfo.hasUserInterface) {

                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Same formula as Started, so a Started and a MigrationInfo with equal fields share a
            // hash but are never equal.
            int result = (this.fromVersion * 31 + this.toVersion) * 31;

            int flag = this.hasUserInterface ? 1 : 0;

            return result + flag;
        }

        @Override
        public String toString() {

            String description = "Info(fromVersion=" + this.fromVersion + ", toVersion=" + this.toVersion
                    + ", hasUserInterface=" + this.hasUserInterface + ")";

            return description;
        }
    }

    /**
     * All three collaborators must be non-null.
     */
    public MigrationRunner(ContactRepository appVersionRepository, ProfileStore configurator, SchedulerProvider schedulers) {
        Intrinsics.checkNotNullParameter(appVersionRepository, "appVersionRepository");
        Intrinsics.checkNotNullParameter(configurator, "configurator");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");

        this.versionRepository = appVersionRepository;
        this.configurator = configurator;
        this.schedulers = schedulers;
    }
}
