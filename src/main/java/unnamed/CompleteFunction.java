package unnamed;

/**
 * The sync ran through: it stops by itself, with no error.
 */
public final class CompleteFunction extends FunctionBase<SyncState> implements Function1<SyncState, SyncState> {
    public static final CompleteFunction INSTANCE = new CompleteFunction();

    public CompleteFunction() {
        super(1);
    }

    @Override
    public final SyncState invoke(SyncState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        // Mask 5 keeps the progress and the last sync time.
        return SyncState.copy$default(previousState, null, StopReason.AUTO_STOP, 0L, null, 5, null);
    }
}
