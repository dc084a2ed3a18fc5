/*
 * Builds reducers for the image load state: every factory returns a function that takes the
 * previous LoadState and yields the next one, either a shared singleton or a new object holding
 * the argument. The event methods under the Javadoc only forward to these factories, so callers
 * name what happened and get the matching reducer. The two reducers defined here copy the previous
 * state through copy$default instead of changing it.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ImageFilters {
    /**
     * The class keeps no state, so this one instance serves every caller.
     */
    public static final ImageFilters INSTANCE = new ImageFilters();


    /**
     * Returns a shared instance, so repeated calls yield the same object.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> identity() {
        return IdentityReducer.INSTANCE;
    }

    /**
     * Builds a new reducer per call that holds the flag; onNeuralNetworkHintShown forwards here.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> autoFocus(final boolean state) {
        return new AutoFocusReducer(state);
    }

    /**
     * Follows the same pattern with AutoEnhanceReducer; onSearchNewestStarted passes its isRescan
     * value here.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> autoEnhance(final boolean state) {
        return new AutoEnhanceReducer(state);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> reset() {
        return ClearFiltersReducer.INSTANCE;
    }

    /**
     * Rejects a null image here, before any reducer exists, rather than when the reducer runs.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> cropToImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "image");
        return new CropReducer(bucketImage);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> noop() {
        return ResetStateReducer2.instance;
    }

    /**
     * onNewestFound forwards here, and flipImage below serves onOldestFound.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> rotateImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "image");
        return new SelectLanguageReducer(bucketImage);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> flipImage(BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        return new AddItemReducer(image);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> fromFile(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        return new RemoveFileReducer(file);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> withOriginal(BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        return new OriginalImageFilter(image);
    }

    /**
     * The card finder's searches under the names that NeuralSearchInteractor calls: a search of
     * newer images starts (clearing the new ones) and completes, a search of older images starts and
     * completes, a card is found among newer images (at the top, as new) or older ones (at the end),
     * a file is removed, and whether the finder's hint was shown.
     */
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onSearchNewestStarted(boolean isRescan) {
        // Changing a factory above also changes the effect of every event method that forwards to
        // it.
        return autoEnhance(isRescan);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onSearchNewestCompleted() {
        return SearchNewestCompleted.INSTANCE;
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onSearchOldestStarted() {
        return noop();
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onSearchOldestCompleted() {
        return reset();
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onNewestFound(BucketImage image) {
        return rotateImage(image);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onOldestFound(BucketImage image) {
        return flipImage(image);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onFileRemoved(File file) {
        return fromFile(file);
    }

    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> onNeuralNetworkHintShown(boolean shown) {
        return autoFocus(shown);
    }

    /**
     * The search of newer images no longer runs.
     */
    public static final class SearchNewestCompleted extends Lambda<ImagesLoadState.LoadState>
            implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
        public static final SearchNewestCompleted INSTANCE = new SearchNewestCompleted();

        public SearchNewestCompleted() {
            // The 1 matches the single argument invoke takes.
            super(1);
        }

        @Override
        public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
            Intrinsics.checkParameterIsNotNull(previousState, "previousState");
            // Yields a new state copied from previousState, which itself is left unchanged.
            return ImagesLoadState.LoadState.copy$default(previousState, false, false, false, false, false, null, null, 0L, 0L, 499, null);
        }
    }

    /**
     * Adds one image to the state's list and stretches the stored date range to cover it.
     */
    public static final class OriginalImageFilter
            implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
        public final BucketImage image;

        @Override
        public ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
            Intrinsics.checkParameterIsNotNull(previousState, "previousState");
            List previousImages = previousState.getImages();
            // Appends only when the list does not already contain the image by equals, so applying
            // the reducer twice keeps one entry.
            List newImages = !previousImages.contains(image) ? StreamUtils.plus(previousImages, image)
                    : previousImages;
            // The range widens even when the image was already listed: a previous max of 100 and
            // min of 50 with an image dated 120 give max 120 and min 50.
            return ImagesLoadState.LoadState
                    .copy$default(previousState, false, false, false, false,
                            false, newImages, null,
                            Math.max(previousState.getMaxDateAdded(), image.getDateAdded()),
                            Math.min(previousState.getMinDateAdded(), image.getDateAdded()), 95, null);
        }

        public OriginalImageFilter(BucketImage image) {
            // The null check comes before the assignment, so no instance holds a null image.
            Intrinsics.checkParameterIsNotNull(image, "image");

            this.image = image;
        }
    }
}
