/*
 * Stateless shared reducer that returns a reset copy of the previous state. The lists become
 * empty, the flags false and the permission state UNKNOWN, while the previous choice is carried
 * over.
 */
package unnamed;

public final class ViewStateReducer5 extends FunctionBase<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public static final ViewStateReducer5 INSTANCE = new ViewStateReducer5();

    public ViewStateReducer5() {
        super(1);
    }

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState bucketImagesViewState) {
        Intrinsics.checkParameterIsNotNull(bucketImagesViewState, "previousViewState");
        // The choice is read from the previous state and passed on explicitly.
        Choice<BucketImage> choice = bucketImagesViewState.getChoice();
        return BucketImagesViewState.copyWithDefaults$default(bucketImagesViewState, false, false, Collections2.emptyList(), null, false, null, PermissionState.UNKNOWN, choice, Collections2.emptyList(), false, 32, null);
    }
}
