/*
 * Rebuilds the grid's spinner from a file change event. invoke starts with the all-albums item,
 * adds one item for each bucket in the event's order, and returns a copy of the previous state
 * that carries the new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums for the grid's spinner: "all albums" first, then each bucket; the sort menu shows
 * when there is more than one album.
 */
public final class CancelReducer extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public final ImageEvents.FileChangeEvent event;

    public CancelReducer(ImageEvents.FileChangeEvent event) {
        // Arity 1: the lambda takes one argument, the previous state.
        super(1);
        this.event = event;
    }

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        // The list is built new on every event, so buckets missing from the event drop out. With
        // two buckets the spinner holds three items and the sort menu shows; with one bucket it
        // holds two items and the menu hides.
        List<BucketImagesViewState.SpinnerItem> spinnerItems = new ArrayList<>();
        spinnerItems.add(BucketImagesViewState.SpinnerItem.AllBuckets.INSTANCE);
        for (Bucket bucket : event.getBuckets()) {
            spinnerItems.add(new BucketImagesViewState.SpinnerItem.BucketItem(bucket));
        }
        // Mask 1001 keeps all but the spinner, its items and the sort menu.
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, true, spinnerItems, null, event.getBuckets().size() > 1, null, null, null, null, false, 1001, null);
    }
}
