package unnamed;

/**
 * A state reducer that carries one captured flag, $enabled, into a copy of the previous image-load
 * state.
 */
public final class AutoEnhanceReducer extends Lambda<ImagesLoadState.LoadState> implements UnaryFunction<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    public final boolean $enabled;

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        Checks.checkParameterIsNotNull(previousState, "previousState");
        // $enabled is passed as the fourth value, fixed when the reducer was built.
        return ImagesLoadState.LoadState.copyWithDefaults$default(previousState, false, false, true, this.$enabled, false, null, java.util.Collections.emptySet(), 0L, 0L, 435, null);
    }

    public AutoEnhanceReducer(boolean enabled) {
        super(1);
        this.$enabled = enabled;
    }
}
