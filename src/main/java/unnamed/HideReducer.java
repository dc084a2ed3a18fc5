/*
 * A stateless reducer shared through instance. It rejects a null previous state and returns a copy
 * with permission UNKNOWN, the previous choice cleared and an empty list.
 */
package unnamed;

/**
 * While the storage permission is unknown the album list shows nothing and keeps no selection.
 */
public final class HideReducer extends Lambda<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {
    public static final HideReducer instance = new HideReducer();

    public HideReducer() {
        super(1);
    }

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        // A new state is built from the previous one, with the remaining arguments passed as fixed
        // values.
        return BucketsViewState.copyWithDefaults(previousViewState, false, null, PermissionState.UNKNOWN, previousViewState.getChoice().cleared(), Collections2.emptyList(), false, false, 2, null);
    }
}
