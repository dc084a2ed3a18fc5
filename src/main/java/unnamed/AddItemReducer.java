/*
 * Reducer that adds one BucketImage to a LoadState and widens the state's date range to cover that
 * image.
 */
package unnamed;

import java.util.List;

public final class AddItemReducer extends FunctionBase<ImagesLoadState.LoadState> implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {

    public final BucketImage item;

    public AddItemReducer(BucketImage item) {
        super(1);
        this.item = item;
    }

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");

        List<BucketImage> data = previousState.getImages();
        List<BucketImage> plus = StreamUtils.plus(data, item);

        // The image is appended only when the list does not already contain it (equals-based), but
        // the min and max dates are updated either way. Example: max 100, min 50 and an item dated
        // 120 give max 120, min 50; an item dated 30 gives max 100, min 30. The five leading flags
        // are all passed as false.
        previousState = ImagesLoadState.LoadState.copyWithDefaults(
                previousState,
                false,
                false,
                false,
                false,
                false,
                !data.contains(item) ? plus : data,
                null,
                Math.max(previousState.getMaxDateAdded(), item.getDateAdded()),
                Math.min(previousState.getMinDateAdded(), item.getDateAdded()),
                95,
                null
        );

        return previousState;
    }
}
