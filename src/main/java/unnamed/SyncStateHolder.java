/*
 * Base MVP presenter that ties sync progress, login checks and premium status to a ContentView. On
 * first attach it starts sync if enabled, then combines the premium flag with the sync-state
 * stream, maps each pair into Events and handles them on the main thread in onEvent, which drives
 * the loading, progress, message and result views. Login checks go through accountInteractor and
 * their subscriptions collect in the disposables bus, while the event-stream subscription is kept
 * in syncDisposable. onDestroy disposes both; subclasses supply isPremium and onLoggedOut.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

public abstract class SyncStateHolder<T extends ContentView> extends MvpPresenter<T> {

    public static final Companion Companion = new Companion(null);

    /**
     * Collects the login-check subscriptions added by checkLoginAndSync and the Idle branch of
     * onEvent, so onDestroy can cancel them all at once.
     */
    public LifecycleBus disposables = new LifecycleBus();

    public final AccountAuthenticator accountInteractor;

    public final RxService syncInteractor;

    public final NetworkStatus networkInfo;

    public final SchedulerProvider schedulerProvider;

    /**
     * Subscription to the combined event stream; it stays null until onFirstViewAttach runs, which
     * is why onDestroy checks it first.
     */
    public Disposable syncDisposable;

    public SyncStateHolder(AccountAuthenticator accountInteractor, RxService syncInteractor, NetworkStatus networkInfo, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.byte_(accountInteractor, "accountInteractor");
        Intrinsics.byte_(syncInteractor, "syncInteractor");
        Intrinsics.byte_(networkInfo, "networkInfo");
        Intrinsics.byte_(schedulerProvider, "schedulerProvider");
        this.accountInteractor = accountInteractor;
        this.syncInteractor = syncInteractor;
        this.networkInfo = networkInfo;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static forwarder to onEvent for callers that hold the presenter only as a parameter.
     */
    public static final void dispatchEvent(SyncStateHolder holder, Event event) {
        holder.onEvent(event);
    }

    /**
     * Static forwarder to onLoginResult, passing the status text through unchanged.
     */
    public static final void dispatchLoginResult(SyncStateHolder holder, AccountAuthenticator.LoginResult result, String lastTs) {
        holder.onLoginResult(result, lastTs);
    }

    public abstract Single<Boolean> isPremium();

    public abstract void onLoggedOut();

    public final LifecycleBus getDisposables() {
        return disposables;
    }

    /**
     * Starts synchronisation through Analytics only when syncInteractor reports it enabled;
     * otherwise nothing happens.
     */
    public final void checkSyncState() {
        if (syncInteractor.isEnabled()) {
            Analytics.startSynchronize();
        }
    }

    /**
     * Same check as checkSyncState; this is the variant onFirstViewAttach calls.
     */
    public final void syncIfEnabled() {
        if (syncInteractor.isEnabled()) {
            Analytics.startSynchronize();
        }
    }

    public final void stopSync() {
        Analytics.stopSynchronize();
    }

    /**
     * With sync enabled it restarts synchronisation directly; otherwise it runs an asynchronous
     * login check whose subscription is kept in disposables so onDestroy can cancel it.
     */
    public final void checkLoginAndSync() {
        if (syncInteractor.isEnabled()) {
            Analytics.restartSynchronize();
        } else {
            // Both flags are read now, before the login call completes, so the consumer sees the
            // network and pending state as they were at call time.
            boolean networkConnected = networkInfo.isNetworkConnected();
            boolean isAuthorizeRequired = syncInteractor.isPending();
            LifecycleBus disposables = this.disposables;
            // The login result is mapped through IsErrorFilter and delivered on the main thread to
            // LoginStateConsumer along with the two captured flags.
            Disposable it = accountInteractor.loginWithCredentials()
                    .map(IsErrorFilter.INSTANCE)
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new LoginStateConsumer<>(this, isAuthorizeRequired, networkConnected));
            Intrinsics.try_(it, "accountInteractor.isLogi\u2026ted, 0)\n                }");
            disposables.add(it);
        }
    }

    /**
     * Acts only when the sync state carries an error code: a manual stop re-enables the buttons
     * with that error, an auto stop shows the auto-stop view, and any other reason leaves the view
     * unchanged.
     */
    public final void handleSyncState(SyncState syncState) {
        if (syncState.getCodeError() != null) {
            StopReason reason = syncState.getRunningState();
            switch (reason) {
                case MANUAL_STOP:
                    ((ContentView) getViewState()).setButtons(true, true, true, syncState.getCodeError());
                    break;
                case AUTO_STOP:
                    ((ContentView) getViewState()).showAutoStop(syncState.getCodeError());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Disposes the event-stream subscription only if it exists and is not yet disposed, then
     * always disposes the login-check bus.
     */
    @Override
    public void onDestroy() {
        Disposable current = syncDisposable;
        if (current != null) {
            Boolean isDisposed;
            if (current != null) {
                isDisposed = current.isDisposed();
            } else {
                isDisposed = null;
            }
            if (isDisposed == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!isDisposed) {
                Disposable toDispose = syncDisposable;
                if (toDispose != null) {
                    toDispose.dispose();
                }
            }
        }
        disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        syncIfEnabled();
        Observables observables = Observables.INSTANCE;
        // The premium Single becomes an Observable so combineLatest can pair it with the
        // sync-state stream; nothing is emitted until both have produced a value, after which each
        // new sync state is paired with the last premium flag, e.g. true then states s1, s2 gives
        // (true, s1) and (true, s2).
        Observable<Boolean> premiumObservable = isPremium().toObservable();
        Intrinsics.try_(premiumObservable, "isPremiumVersion.toObservable()");
        Observable combined = Observable.combineLatest(premiumObservable, Analytics.observeSyncState(), new PremiumUserCombiner<>());
        Intrinsics.try_(combined, "Observable.combineLatest\u2026t2 -> combiner(t1, t2) })");
        // Each combined value is turned into its events by ResultDataMapper; a newer value
        // replaces the events still pending for the previous one.
        Observable events = combined
                .switchMap(ResultDataMapper.INSTANCE)
                .observeOn(schedulerProvider.mainThread());
        ContactsSyncResultHandler eventHandler = new ContactsSyncResultHandler(this);
        ConsumerAdapter eventConsumer = new ConsumerAdapter(eventHandler);
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        // Kept in syncDisposable rather than the bus so onDestroy can check and dispose it
        // separately.
        syncDisposable = events.subscribe(eventConsumer, new ConsumerAdapter(errorHandler));
    }

    /**
     * Each Event updates the view: the loading indicator follows whether the sync state is
     * running, error stops are handled first, and then the UI state chooses among progress,
     * message, result or a fresh login check.
     */
    public final void onEvent(Event event) {
        ((ContentView) getViewState()).setLoading(event.getSyncState().isRunning());
        // Read once before branching so the Success message and the Idle login consumer use the
        // same status text.
        String lastTs = syncInteractor.getStatusText();
        handleSyncState(event.getSyncState());
        UiState state = event.getState();
        // Loading shows the sync progress count and the result; Success calls onLoggedOut and
        // shows the status text; Error calls onLoggedOut and shows the result; Idle starts an
        // asynchronous login check whose subscription joins disposables.
        if (state instanceof UiState.Loading) {
            ((ContentView) getViewState()).setProgress(event.getSyncState().getProgress().getCount());
            ((ContentView) getViewState()).showResult(event.getState());
        } else if (state instanceof UiState.Success) {
            onLoggedOut();
            ((ContentView) getViewState()).showMessage(lastTs);
        } else if (state instanceof UiState.Error) {
            onLoggedOut();
            ((ContentView) getViewState()).showResult(event.getState());
        } else if (state instanceof UiState.Idle) {
            LifecycleBus disposables = this.disposables;
            Disposable it = accountInteractor.loginWithCredentials()
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResultConsumer5<>(this, lastTs));
            Intrinsics.try_(it, "accountInteractor.isLogi\u2026lastTS)\n                }");
            disposables.add(it);
        }
    }

    /**
     * An idle login result only shows the message text; an error logs the throwable's message,
     * shows the Idle state and calls onLoggedOut; any other result does the same without logging.
     */
    public final void onLoginResult(AccountAuthenticator.LoginResult result, String textMessage) {
        if (Intrinsics.areEqual(result, AccountAuthenticator.LoginResult.LoginIdle.INSTANCE)) {
            ((ContentView) getViewState()).showMessage(textMessage);
        } else if (result instanceof AccountAuthenticator.LoginResult.LoginError) {
            // If the throwable has no message, string concatenation writes "null" into the log
            // line.
            Logger3.error("ContactsPresenter", "Login result: " + ((AccountAuthenticator.LoginResult.LoginError) result).getThrowable().getMessage());
            ((ContentView) getViewState()).showResult(UiState.Idle.INSTANCE);
            onLoggedOut();
        } else {
            ((ContentView) getViewState()).showResult(UiState.Idle.INSTANCE);
            onLoggedOut();
        }
    }

    /**
     * Four singleton states that onEvent tells apart with instanceof; the constructor taking a
     * marker just delegates to the no-argument one, which is why the subclasses pass null.
     */
    public abstract static class UiState {
        public static final class Loading extends UiState {

            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Success extends UiState {

            public static final Success INSTANCE = new Success();

            public Success() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Error extends UiState {

            public static final Error INSTANCE = new Error();

            public Error() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Idle extends UiState {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super((DefaultConstructorMarker) null);
            }
        }

        public UiState() {
        }

        public UiState(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Pairs a UI state with the sync state it came from, with value equality on both fields;
     * hashCode is 31 times the state's hash plus the sync state's hash, e.g. hashes 2 and 5 give
     * 67.
     */
    public static final class Event {

        public final UiState state;

        public final SyncState syncState;

        public Event(UiState state, SyncState syncState) {
            Intrinsics.byte_(state, "state");
            Intrinsics.byte_(syncState, "syncState");
            this.state = state;
            this.syncState = syncState;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Event) {
                    Event other = (Event) o;
                    if (Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.syncState, other.syncState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            UiState state = this.state;
            int result = (state != null) ? state.hashCode() : 0;
            result *= 31;
            SyncState syncState = this.syncState;
            return result + ((syncState != null) ? syncState.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Event(state=" + this.state + ", syncState=" + this.syncState + ")";
        }

        public final UiState getState() {
            return this.state;
        }

        public final SyncState getSyncState() {
            return this.syncState;
        }
    }

    /**
     * A premium flag paired with a sync state, compared by value.
     */
    public static final class ResultData {

        public final boolean isPremium;

        public final unnamed.SyncState syncState;

        public ResultData(boolean isPremium, unnamed.SyncState syncState) {
            Intrinsics.byte_(syncState, "syncState");
            this.isPremium = isPremium;
            this.syncState = syncState;
        }

        public final unnamed.SyncState getSyncState() {
            return this.syncState;
        }

        public final boolean isPremium() {
            return this.isPremium;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ResultData) {
                    ResultData other = (ResultData) o;
                    if (this.isPremium == other.isPremium &&
                            Intrinsics.areEqual(this.syncState, other.syncState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int premium = this.isPremium ? 1 : 0;
            // The flag contributes 31 when true and 0 when false, so true with a sync-state hash
            // of 5 yields 36.
            int result = (premium != 0 ? 1 : premium) * 31;
            unnamed.SyncState syncState = this.syncState;
            int i = syncState != null ? syncState.hashCode() : 0;
            return result + i;
        }

        @Override
        public String toString() {
            return "ResultData(isPremium=" + this.isPremium + ", syncState=" + this.syncState + ")";
        }
    }

}
