/*
 * Keeps one SyncState and at most one live sync subscription. handle, under the instance lock,
 * decides whether to reset, replace the running subscription or start one. Every reducer (the
 * retry marker, each emitted step, and the fail or complete result) passes through reduce, which
 * replaces the state and publishes it on the relay. A failed run's errors go to RetryWithDelay,
 * which receives this repository and the current Start.
 */
package unnamed;

/**
 * The cloud sync as the screens see it: its state, and the sync runs that handle starts and
 * stops. Each step of a run changes the state; a failed run is retried as RetryWithDelay decides.
 */
public final class ItemRepositoryImpl implements ItemRepository2 {
    public final RxService syncInteractor;
    public final AccountAuthenticator accountInteractor;
    public final SchedulerProvider schedulerProvider;
    /**
     * PublishRelay keeps no value, so late subscribers rely on getItems prefixing the current
     * state.
     */
    public final PublishRelay<SyncState> states = PublishRelay.create();
    /**
     * Volatile so that getItems, which takes no lock, reads the latest state that reduce wrote.
     */
    public volatile SyncState state = new SyncState();
    /**
     * Null when no run has started or the last one was stopped; a disposed value also counts as
     * not going.
     */
    public Disposable sync;

    public ItemRepositoryImpl(RxService syncInteractor, AccountAuthenticator accountInteractor, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(syncInteractor, "syncInteractor");
        Intrinsics.checkNotNullParameter(accountInteractor, "accountInteractor");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.syncInteractor = syncInteractor;
        this.accountInteractor = accountInteractor;
        this.schedulerProvider = schedulerProvider;
    }

    /** The current state first, then every change. */
    @Override
    public Observable<SyncState> getItems() {
        // The start value is read when getItems is called, not when the returned Observable is
        // subscribed.
        return this.states.startWith(this.state);
    }

    /**
     * Idle starts a run unless one is going; Start runs again from its attempt; Finished stops
     * the run that is going.
     */
    @Override
    public synchronized void handle(RetryState retryState) {
        Intrinsics.checkNotNullParameter(retryState, "retryState");
        // Computed before branching; only the final Idle branch uses it, so Idle never starts a
        // second run alongside a live one.
        boolean going = this.sync != null && !this.sync.isDisposed();
        if (retryState instanceof RetryState.Finished) {
            stop();
            reduce(ResetReducer3.INSTANCE);
        } else if (retryState instanceof RetryState.Start) {
            // Disposing the old subscription before start replaces the field leaves at most one
            // live run.
            stop();
            start((RetryState.Start) retryState);
        } else if (!going) {
            start(new RetryState.Start());
        }
    }

    public final void start(RetryState.Start retryState) {
        // The retry reducer is applied before subscribing, so observers see the attempt count
        // before any step's result.
        reduce(ErrorCodeMapper.INSTANCE.retry(retryState.getAttemptCount()));
        // Subscribes on the io scheduler. Every emitted reducer, the error and the completion each
        // become one reduce call, so the state only ever changes through reduce.
        this.sync = syncWith(retryState).subscribeOn(this.schedulerProvider.io())
                .subscribe(this::reduce, error -> reduce(ErrorCodeMapper.INSTANCE.fail(error)),
                        () -> reduce(ErrorCodeMapper.INSTANCE.complete()));
    }

    public final void stop() {
        if (this.sync != null) {
            // Clearing the field after dispose lets handle treat the repository as idle
            // afterwards.
            this.sync.dispose();
            this.sync = null;
        }
    }

    /** The steps of one run; a failure goes to RetryWithDelay, which may run it again. */
    public final Observable<Function1<SyncState, SyncState>> syncWith(RetryState.Start retryState) {
        Observable steps = this.syncInteractor.syncAll();
        return steps.onErrorResumeNext(new RetryWithDelay(this, retryState));
    }

    public final synchronized void reduce(Function1<SyncState, SyncState> reducer) {
        // Synchronized so that the read-modify-write of state and its publication happen as one
        // step; reduce calls from io callbacks and from handle never interleave.
        this.state = reducer.invoke(this.state);
        this.states.accept(this.state);
    }

    /** A refused token is not retried: the account is signed out instead. */
    public static final boolean shouldRetry(ItemRepositoryImpl repository, Throwable throwable) {
        // True only when ErrorCodeMapper gives 401 for the throwable; the repository argument is
        // not read.
        return ErrorCodeMapper.errorCodeOf(ErrorCodeMapper.INSTANCE, throwable) == 401;
    }

    public static final AccountAuthenticator getAccountInteractor(ItemRepositoryImpl repository) {
        // Static accessors that take the repository as their first argument. updateRetryState only
        // builds a run's Observable through syncWith and does not subscribe to it.
        return repository.accountInteractor;
    }

    public static final Observable<Function1<SyncState, SyncState>> updateRetryState(ItemRepositoryImpl repository, RetryState.Start retryState) {
        return repository.syncWith(retryState);
    }
}
