/*
 * Reducer that folds a file-change event into BucketsViewState. Each bucket in the event is
 * wrapped as a BucketItem and appended to a base list; while the event is loading, that base is
 * cut back to a leading NeuralNetworkItem if there is one, otherwise all existing items are kept.
 * The menu and empty-view flags follow the event while loading and keep their previous values
 * otherwise, and permission is set to GRANTED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ViewStateReducer3 extends FunctionBase<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {

    public final ImageEvents.FileChangeEvent input;

    public ViewStateReducer3(ImageEvents.FileChangeEvent input) {
        super(1);
        this.input = input;
    }

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkNotNullParameter(previousViewState, "previousViewState");

        boolean isLoading = input.isLoading();
        List inputBuckets = input.getBuckets();
        List existingItems = previousViewState.getItems();

        // Loading example: existing [NeuralNetworkItem, B1, B2] with event buckets [b3, b4] gives
        // [NeuralNetworkItem, b3, b4]; if the first item is not a NeuralNetworkItem the result is
        // just [b3, b4]. When not loading, the buckets are appended after all existing items.
        List baseItems = !isLoading ? existingItems :
                (existingItems.isEmpty() || !(existingItems.get(0) instanceof BucketsViewState.ListItem.NeuralNetworkItem))
                        ? Collections2.emptyList() : existingItems.subList(0, 1);

        // While loading, the menu shows only with two or more buckets; a single bucket gives
        // false.
        boolean hasMore = isLoading ? (inputBuckets.size() > 1) : previousViewState.isAppBarMenuVisible();
        // While loading, the empty view shows exactly when the event has no buckets.
        boolean isEmpty = isLoading ? inputBuckets.isEmpty() : previousViewState.isEmptyViewVisible();

        Collection<Object> bucketsList = new ArrayList<>(CollectionUtils.sizeOrDefault(inputBuckets, 10));
        Iterator iterator = inputBuckets.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            bucketsList.add(new BucketsViewState.ListItem.BucketItem((Bucket) item));
        }

        List mergedItems = StreamUtils.plus(baseItems, bucketsList);

        return BucketsViewState.copyWithDefaults(
                previousViewState,
                hasMore,
                null,
                PermissionState.GRANTED,
                null,
                mergedItems,
                isEmpty,
                false,
                74,
                null
        );
    }
}
