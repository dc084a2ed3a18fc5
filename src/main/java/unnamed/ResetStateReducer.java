/*
 * Stateless reducer that returns a copy of a bucket-images view state reset to defaults. The lists
 * are emptied, flags turn false, permission becomes DENIED and the previous choice is cleared.
 */
package unnamed;

public final class ResetStateReducer extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public static final ResetStateReducer instance = new ResetStateReducer();

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState bucketImagesViewState) {
        Intrinsics.checkNotNullParameter(bucketImagesViewState, "previousViewState");
        Choice<BucketImage> choice = bucketImagesViewState.getChoice();
        // Only the choice survives from the previous state, and only in cleared form. Everything
        // else comes from the literals passed here or from the copy's defaults.
        return BucketImagesViewState.copyWithDefaults$default(bucketImagesViewState, false, false, Collections2.emptyList(), null, false, null, PermissionState.DENIED, choice.cleared(), Collections2.emptyList(), false, 32, null);
    }

    public ResetStateReducer() {
        super(1);
    }
}
