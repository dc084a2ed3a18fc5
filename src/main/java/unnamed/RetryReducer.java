/*
 * A sync-state reducer: from the previous state it returns a copy restarted as RUNNING.
 */
package unnamed;

/**
 * A sync (or its retry number times) starts: running again, from no progress and no error.
 */
public final class RetryReducer extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public final int times;

    public RetryReducer(int times) {
        super(1);
        this.times = times;
    }

    @Override
    public final SyncState invoke(SyncState previousState) {
        // The result depends only on previousState, and a null previous state throws. All fields
        // other than the kept one get fresh values.
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        // Mask 4 keeps the last sync time.
        return SyncState.copy$default(previousState, new StateChange(0, 7), StopReason.RUNNING, 0L, null, 4, null);
    }
}
