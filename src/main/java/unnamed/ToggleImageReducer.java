/*
 * Flips one image's selection as a view-state reducer. Given the previous state, it returns a copy
 * whose choice has the image deselected if it was chosen and selected otherwise.
 */
package unnamed;

public final class ToggleImageReducer extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        Choice<BucketImage> currentChoice = previousViewState.getChoice();
        boolean isChoiceContainsCurrentImage = currentChoice.contains(this.image);
        // 895 is 1023 minus 128, so of the ten field bits only the one for the eighth argument,
        // the new choice, is clear.
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, null, false, null, null, currentChoice.setSelected(this.image, !isChoiceContainsCurrentImage), null, false, 895, null);
    }

    public ToggleImageReducer(BucketImage image) {
        super(1);
        this.image = image;
    }

    public final BucketImage image;
}
