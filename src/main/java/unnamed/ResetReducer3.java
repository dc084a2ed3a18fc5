package unnamed;

public final class ResetReducer3 extends kBa<AppState> implements OAa<AppState, AppState> {
    public static final ResetReducer3 INSTANCE = new ResetReducer3();

    public ResetReducer3() {
        super(1);
    }

    @Override
    public final AppState do__3(AppState previousState) {
        jBa.byte_(previousState, "previousState");
        // Keeps previousState's other fields, but resets the StateChange and records the stop as
        // MANUAL_STOP.
        return AppState.copy$default(previousState, new StateChange(0, 0, 3, null), StopReason.MANUAL_STOP, 0L, null, 4, null);
    }
}
