/*
 * Reduces a previous BucketsViewState to a copy marked PermissionState.DENIED, with its choice
 * cleared, an empty list and false flags. The class holds no fields of its own, so one static
 * instance can be shared by all callers.
 */
package unnamed;

public final class DeniedViewStateReducer extends kBa<BucketsViewState> implements OAa<BucketsViewState, BucketsViewState> {
    public static final DeniedViewStateReducer instance = new DeniedViewStateReducer();

    public DeniedViewStateReducer() {
        super(1);
    }

    @Override
    public final BucketsViewState do__3(BucketsViewState previousViewState) {
        jBa.byte_(previousViewState, "previousViewState");
        return BucketsViewState.copyWithDefaults(previousViewState, false, null,
                PermissionState.DENIED, previousViewState.getChoice().cleared(),
                Collections2.emptyList(), false, false, 2, null);
    }
}
