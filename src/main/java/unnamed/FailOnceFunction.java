/*
 * Turns a sync state into its stopped form after an error. The copy records AUTO_STOP as the
 * reason, together with a new state change and the error code that ErrorCodeMapper derives from
 * the captured throwable.
 */
package unnamed;

/**
 * The sync stopped by itself on an error, which is shown once; it is not retried.
 */
public final class FailOnceFunction extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public final Throwable throwable;

    public FailOnceFunction(Throwable throwable) {
        super(1);
        this.throwable = throwable;
    }

    @Override
    public final SyncState invoke(SyncState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        return SyncState.copy$default(previousState, new StateChange(0, 7), StopReason.AUTO_STOP, 0L,
                ErrorCodeMapper.errorCodeOf(ErrorCodeMapper.INSTANCE, this.throwable), 4, null);
    }
}
