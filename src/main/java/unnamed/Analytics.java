/*
 * Static entry points for synchronization. Each call resolves the sync interactor or the Rx
 * service through its LazyValue, then forwards a RetryState command or a stream request to the
 * interactor. Starting and restarting are skipped with an info log while the Rx service reports
 * itself disabled. Stopping and observing are not gated.
 */
package unnamed;

public final class Analytics {
    public static final LazyValue syncInteractorLazy = LazyFactory.lazyOf(SyncInteractorProvider.INSTANCE);
    public static final LazyValue rxLazy = LazyFactory.lazyOf(RxServiceProvider.INSTANCE);

    /**
     * Emits the first SyncState from the interactor's stream. If that stream ends without
     * emitting, it emits the default SyncState built here instead.
     */
    public static final Single<SyncState> firstSyncState() {
        final Observable<SyncState> items = getSyncInteractor().getItems();
        SyncState initialValue = new SyncState(null, null, 0L, null, 15, null);
        Single<SyncState> first = items.take(1L).first(initialValue);
        NullChecks.checkExpressionNotNull(first, "syncStateInteractor\n    \u2026      .first(SyncState())");
        return first;
    }

    public static final void startSynchronize() {
        if (!getRx().isEnabled()) {
			Logger3.info("startSynchronize", "isn't enabled");
            return;
        }
        // Start sends Idle, and report reaches this same path.
        getSyncInteractor().handle(RetryState.Idle.INSTANCE);
    }

    /**
     * Cards were changed: the sync takes them up.
     */
    public static final void report() {
        startSynchronize();
    }

    public static final void restartSynchronize() {
        if (!getRx().isEnabled()) {
            Logger3.info("startSynchronize", "isn't enabled");
            return;
        }
        // Restart sends a new Start state instead of Idle.
        getSyncInteractor().handle(new RetryState.Start(0, 1, null));
    }

    public static final void stopSynchronize() {
        // Finished is sent even when the Rx service is disabled.
        getSyncInteractor().handle(RetryState.Finished.INSTANCE);
    }

    public static final Observable<SyncState> observeSyncState() {
        return getSyncInteractor().getItems();
    }

    public static final RxService getRx() {
        return (RxService) rxLazy.getValue();
    }

    public static final ItemRepository2 getSyncInteractor() {
        return (ItemRepository2) syncInteractorLazy.getValue();
    }
}
