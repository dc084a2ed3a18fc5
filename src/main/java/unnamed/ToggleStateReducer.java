package unnamed;

public final class ToggleStateReducer extends Lambda<LoadState.State> implements UnaryFunction<LoadState.State, LoadState.State> {
    public final boolean $enabled;

    @Override
    public final LoadState.State invoke(LoadState.State previousState) {
        Checks.checkParameterIsNotNull(previousState, "previousState");
        return LoadState.State.copyWithDefaults$default(previousState, false, false, true, this.$enabled, false, null, EmptySets.emptySet(), 0L, 0L, 435, null);
    }

    public ToggleStateReducer(boolean enabled) {
        super(1);
        this.$enabled = enabled;
    }
}
