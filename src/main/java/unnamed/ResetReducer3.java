/*
 * Shared reducer that returns a copy of the previous SyncState with a new StateChange(0, 0, 3,
 * null) and stop reason MANUAL_STOP, leaving the remaining fields to copy$default.
 */
package unnamed;

public final class ResetReducer3 extends kBa<SyncState> implements OAa<SyncState, SyncState> {
    public static final ResetReducer3 INSTANCE = new ResetReducer3();

    public ResetReducer3() {
        super(1);
    }

    @Override
    public final SyncState do__3(SyncState previousState) {
        jBa.byte_(previousState, "previousState");
        return SyncState.copy$default(previousState, new StateChange(0, 0, 3, null), StopReason.MANUAL_STOP, 0L, null, 4, null);
    }
}
