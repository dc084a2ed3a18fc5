/*
 * Singleton reducer that turns any load state into the result of the state's defaults-aware copy
 * helper, called on the previous state with fixed false, null and zero arguments.
 */
package unnamed;

public final class ClearFiltersReducer extends Lambda<ImagesLoadState.LoadState>
        implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    public static final ClearFiltersReducer INSTANCE = new ClearFiltersReducer();

    public ClearFiltersReducer() {
        // Arity 1 matches the single-argument invoke.
        super(1);
    }

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        return ImagesLoadState.LoadState.copyWithDefaults$default(previousState, false, false, false, false, false, null, null, 0L, 0L, 495, null);
    }
}
