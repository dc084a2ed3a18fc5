/*
 * Runs the storage migration step. start takes one attempt through RetryFunction on the io
 * scheduler and renders each resulting StatusView state on the main thread. The static onFound,
 * onMissing and onFailure build the state streams for a found app directory, a missing one and a
 * failed lookup, each carrying the attempt number.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.io.File;

/**
 * The Android 10 support migration screen: once storage may be written it moves the card
 * database into the external app directory, lets the user retry a failed attempt up to
 * RETRY_ATTEMPT_LIMIT times, and reports the end of the step to the migration.
 */
@InjectViewState
public final class RetryProvider extends MvpPresenter<StatusView> {
    /**
     * Attempts are numbered from 1, so retry starts attempts 1 to 3, and a fourth shows the idle
     * state instead.
     */
    public static final int RETRY_ATTEMPT_LIMIT = 3;
    public final DatabaseCopier databaseCopier;
    public final ViewRelays migrationEvents;
    public final ScreenNavigator3 router;
    public final SchedulerProvider schedulers;
    /**
     * Every start adds here and nothing is removed before onDestroy, so several attempts can be
     * held at once.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public RetryProvider(DatabaseCopier databaseCopier, ViewRelays migrationEvents, ScreenNavigator3 router, SchedulerProvider schedulers) {
        Intrinsics.checkNotNullParameter(databaseCopier, "databaseCopier");
        Intrinsics.checkNotNullParameter(migrationEvents, "migrationEvents");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.databaseCopier = databaseCopier;
        this.migrationEvents = migrationEvents;
        this.router = router;
        this.schedulers = schedulers;
    }

    public static final DatabaseCopier getRetryable(RetryProvider presenter) {
        return presenter.databaseCopier;
    }

    public static final ScreenNavigator3 getRouter(RetryProvider presenter) {
        return presenter.router;
    }

    public final void onPermissionGranted() {
        // Granting storage access always starts attempt 1.
        start(1);
    }

    public final void onPermissionDenied() {
        getViewState().render(StatusView.State.Loading.INSTANCE);
    }

    public final void retry(int attempt) {
        // Example: retry(3) starts a third attempt, while retry(4) renders Idle and starts
        // nothing.
        if (attempt > RETRY_ATTEMPT_LIMIT) {
            getViewState().render(StatusView.State.Idle.INSTANCE);
        } else {
            start(attempt);
        }
    }

    /**
     * The user gave up: the screen closes without the migration.
     */
    public final void retryDenied() {
        new MigrationCloseAction(this).run();
    }

    public final void start(int attempt) {
        // The attempt number is passed to RetryFunction. The work runs on the io scheduler, while
        // the states reach the view on the main thread.
        this.disposables.add(new RetryFunction<>(this).apply(Integer.valueOf(attempt))
                .subscribeOn(this.schedulers.io())
                .observeOn(this.schedulers.mainThread())
                .subscribe(new FunctionConsumer(new OnEventReference(getViewState()))));
    }

    /**
     * Moves the database into the found directory; when that is done the step is over.
     */
    public static final Observable<StatusView.State> onFound(final RetryProvider presenter, File externalAppDirectory, final int attempt) {
        // The database file is found under the storage root by a fixed name and copied into the
        // app directory that the lookup found.
        File database = new File(StorageUtils.getRootPath(), "BcrDatabase.sqlite");
        return DatabaseCopier.copyDatabaseFilesHelper(presenter.databaseCopier, database, externalAppDirectory)
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // A finished copy is reported through the migration's state relay, not as
                        // a screen state.
                        presenter.migrationEvents.getStateRelay().accept(ViewRelays.State.Failure.Pending.INSTANCE);
                    }
                })
                .<StatusView.State>toObservable()
                .onErrorReturn(new ThrowingFunction<Throwable, StatusView.State>() {
                    @Override
                    public StatusView.State apply(Throwable error) {
                        return new StatusView.State.CopyFilesFailed(attempt, error);
                    }
                });
    }

    public static final Observable<StatusView.State> onMissing(RetryProvider presenter, int attempt) {
        // A missing app directory is reported with a NoSdCardException. onFailure uses the same
        // state type but carries the lookup's own error.
        return Observable.<StatusView.State>just(new StatusView.State.AppDirectoryNotFound(attempt, new NoSdCardException()));
    }

    public static final Observable<StatusView.State> onFailure(RetryProvider presenter, Throwable error, int attempt) {
        return Observable.<StatusView.State>just(new StatusView.State.AppDirectoryNotFound(attempt, error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any running attempt from delivering more states to the view.
        this.disposables.dispose();
    }
}
