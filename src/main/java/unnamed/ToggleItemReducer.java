/*
 * State reducer that flips whether one bucket image is selected in the current choice.
 */
package unnamed;

public final class ToggleItemReducer extends Lambda<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {
    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkNotNullParameter(previousViewState, "previousViewState");
        Choice<BucketImage> choice = previousViewState.getChoice();
        // contains decides the new state: an item that is currently selected is passed to
        // setSelected with false, and an unselected one with true.
        boolean selected = !choice.contains(this.item);
        return BucketsViewState.copyWithDefaults(previousViewState, false, null, null, choice.setSelected(this.item, selected), null, false, false, 119, (Object) null);
    }

    public final BucketImage item;

    public ToggleItemReducer(BucketImage item) {
        super(1);
        this.item = item;
    }
}
