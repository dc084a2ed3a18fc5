/*
 * Reducer applied to the sync state when a run ends: it returns a copy of the previous state with
 * StopReason.AUTO_STOP as the stop reason. It holds no fields of its own, so the shared INSTANCE
 * can serve every call.
 */
package unnamed;

/**
 * The run is over: the sync stops by itself, keeping what the run reported.
 */
public final class CompleteFunction extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public static final CompleteFunction INSTANCE = new CompleteFunction();

    public CompleteFunction() {
        super(1);
    }

    @Override
    public final SyncState invoke(SyncState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        // Mask 13 keeps the progress, the last sync time and the error code of the run.
        return SyncState.copy$default(previousState, null, StopReason.AUTO_STOP, 0L, null, 13, null);
    }
}
