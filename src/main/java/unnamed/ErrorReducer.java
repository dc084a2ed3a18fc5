package unnamed;

/**
 * Reducer that turns a failure into a screen state: resets progress, marks the stop as manual and
 * stores the error code mapped from the throwable.
 */
public final class ErrorReducer extends FunctionBase<ScreenState> implements Function1<ScreenState, ScreenState> {
    public final Throwable throwable;

    @Override
    public final ScreenState invoke(ScreenState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        // The trailing 4 is the default-argument mask, so the third property keeps its previous
        // value while the others are replaced.
        return ScreenState.copy$default(previousState, new ProgressInfo(0, 7), StopReason.MANUAL_STOP, 0L, ErrorCodeMapper.mapErrorCode(ErrorCodeMapper.INSTANCE, this.throwable), 4, (Object) null);
    }

    public ErrorReducer(Throwable th) {
        super(1);
        this.throwable = th;
    }
}
