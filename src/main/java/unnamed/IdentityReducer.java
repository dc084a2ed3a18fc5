/*
 * A no-op reducer that rejects null and returns the same state object, so the shared INSTANCE fits
 * wherever a reducer is required but nothing should change.
 */
package unnamed;

/**
 * Leaves the load state as it is.
 */
public final class IdentityReducer extends Lambda<ImagesLoadState.LoadState>
        implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    public static final IdentityReducer INSTANCE = new IdentityReducer();

    public IdentityReducer() {
        super(1);
    }

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        return previousState;
    }
}
