/*
 * Stateless reducer, shared through INSTANCE, that copies the buckets view state with a leading
 * NeuralNetworkItem removed.
 */
package unnamed;

import java.util.List;

public final class ClearReducer extends Lambda<BucketsViewState> implements UnaryFunction<BucketsViewState, BucketsViewState> {
    public static final ClearReducer INSTANCE = new ClearReducer();

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        List<BucketsViewState.ListItem> remaining;
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        List<BucketsViewState.ListItem> items = previousViewState.getItems();
        // Only the first item is checked; an empty list, or one that starts with another kind of
        // item, is passed on whole.
        if (!items.isEmpty() && items.get(0) instanceof BucketsViewState.ListItem.NeuralNetworkItem) {
            // subList is a view over the previous list, not a copy.
            remaining = items.subList(1, items.size());
        } else {
            remaining = items;
        }

        // The choice is kept from the previous state.
        return BucketsViewState.copyWithDefaults(previousViewState, false, null, null, previousViewState.getChoice(), remaining, false, false, 39, null);
    }

    public ClearReducer() {
        // The 1 given to Lambda matches invoke's single parameter.
        super(1);
    }
}
