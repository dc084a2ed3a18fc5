/*
 * Reducer that returns a copy of the previous ScreenState with its sixth field set to the captured
 * flag. Mask 31 is binary 11111, so the first five fields keep the previous values.
 */
package unnamed;

public final class StateFlagReducer
extends Lambda<ScreenState>
implements Function1<ScreenState, ScreenState> {
    public final boolean $state;

    @Override
    public final ScreenState invoke(ScreenState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        return ScreenState.copy$default(previousViewState, null, null, false, false, false, this.$state, 31, null);
    }

    public StateFlagReducer(boolean state) {
        super(1);
        this.$state = state;
    }
}
