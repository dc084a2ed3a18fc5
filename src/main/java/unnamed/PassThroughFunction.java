/*
 * Identity reducer for SyncState: after the null check, the shared INSTANCE returns the previous
 * state unchanged, for callers that need a reducer that changes nothing.
 */
package unnamed;

/**
 * Leaves the sync state as it is.
 */
public final class PassThroughFunction extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public static final PassThroughFunction INSTANCE = new PassThroughFunction();

    public PassThroughFunction() {
        super(1);
    }

    @Override
    public final SyncState invoke(SyncState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        return previousState;
    }
}
