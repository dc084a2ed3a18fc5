/*
 * Factory for reducers over BucketsViewState. Each method returns a function from the old state to
 * the new one: a shared singleton for actions without arguments, or a new reducer that holds the
 * argument. Callers apply the returned function to the current state. This class keeps no state
 * itself, so the shared instance serves everyone.
 */
package unnamed;

import java.io.File;

public final class ImageListReducers {

    public final Function1<BucketsViewState, BucketsViewState> selectBucket(final BucketImage bucketImage) {
        Intrinsics.checkNotNullParameter(bucketImage, "bucketImage");
        return new ToggleItemReducer(bucketImage);
    }

    public final Function1<BucketsViewState, BucketsViewState> hideSelection() {
        return HideReducer.instance;
    }

    public final Function1<BucketsViewState, BucketsViewState> resetSelection() {
        return ResetReducer.INSTANCE;
    }

    public final Function1<BucketsViewState, BucketsViewState> sortBy(final SortOrder sortOrder) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        return new SortReducer(sortOrder);
    }

    public final Function1<BucketsViewState, BucketsViewState> onFileAdded(final File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return new FileReducer(file);
    }

    public final Function1<BucketsViewState, BucketsViewState> onMediaEvent(final ImageEvents.FileChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return new ViewStateReducer3(event);
    }

    public final Function1<BucketsViewState, BucketsViewState> onLoadedReady(final ImagesLoadState.LoadState state) {
        return new BucketsStateReducer(state);
    }

    /**
     * Chooses by load status: a loaded state yields a BucketsStateReducer holding that state. Any
     * other state yields the same ClearReducer singleton that clearSearch returns.
     */
    public final Function1<BucketsViewState, BucketsViewState> onLoaded(final ImagesLoadState.LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state.isLoaded()) {
            return onLoadedReady(state);
        } else {
            return this.clearSearch();
        }
    }

    public final Function1<BucketsViewState, BucketsViewState> clearSearch() {
        return ClearReducer.INSTANCE;
    }

    public final Function1<BucketsViewState, BucketsViewState> showAll() {
        return DeniedViewStateReducer.instance;
    }

    /**
     * Shared instance; every method is stateless, so one object is enough.
     */
    public static final ImageListReducers instance = new ImageListReducers();

}
