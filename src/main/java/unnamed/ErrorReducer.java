/*
 * Maps a failure to a state update: the previous SyncState is copied with a new StateChange,
 * StopReason.MANUAL_STOP, and an error code derived from the stored throwable.
 */
package unnamed;

public final class ErrorReducer extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public final Throwable throwable;

    @Override
    public final SyncState invoke(SyncState previousState) {
        // A null previous state throws here, before any copy is built.
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        return SyncState.copy$default(previousState, new StateChange(0, 7), StopReason.MANUAL_STOP, 0L, ErrorCodeMapper.errorCodeOf(ErrorCodeMapper.INSTANCE, this.throwable), 4, (Object) null);
    }

    public ErrorReducer(Throwable th) {
        super(1);
        this.throwable = th;
    }
}
