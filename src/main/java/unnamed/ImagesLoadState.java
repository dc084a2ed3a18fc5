/*
 * Contract of the card finder: observeState streams LoadState snapshots, and submit takes the
 * user's on, off and restart events. Every LoadState field is final, so a change always arrives as
 * a new instance, built whole or through the masked copy helpers. Action and NeuralNetworkEvent
 * are small value types with one or no field.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The neural card finder as its users see it: the states of its scan over the device's images and
 * the events that turn it off or (re)start it.
 */
public interface ImagesLoadState {

    Observable<LoadState> observeState();

    void submit(NeuralNetworkEvent event);

    /**
     * What the finder knows: whether it is on, whether its hint was shown, whether the search of
     * newer images runs and whether as a rescan, whether the search of older images runs (there may
     * be more), the card images found, the new ones among them, and the newest and oldest date added
     * among the images looked at (the bounds of the next searches).
     */
    final class LoadState {
        public final boolean isLoaded;
        public final boolean isNeuralNetworkHintShown;
        public final boolean isScanning;
        public final boolean isRescanning;
        public final boolean hasMore;
        public final List<BucketImage> images;
        public final Set<BucketImage> selectedImages;
        public final long maxDateAdded;
        public final long minDateAdded;

        /**
         * Intrinsics rejects a null images or selectedImages, so a LoadState always holds both;
         * the collections are stored as given, not copied.
         */
        public LoadState(boolean isLoaded, boolean isNeuralNetworkHintShown, boolean isScanning, boolean isRescanning, boolean hasMore, List<BucketImage> images, Set<BucketImage> selectedImages, long maxDateAdded, long minDateAdded) {
            Intrinsics.checkNotNullParameter(images, "images");
            Intrinsics.checkNotNullParameter(selectedImages, "selectedImages");
            this.isLoaded = isLoaded;
            this.isNeuralNetworkHintShown = isNeuralNetworkHintShown;
            this.isScanning = isScanning;
            this.isRescanning = isRescanning;
            this.hasMore = hasMore;
            this.images = images;
            this.selectedImages = selectedImages;
            this.maxDateAdded = maxDateAdded;
            this.minDateAdded = minDateAdded;
        }

        public LoadState() {
            // The starting state has every flag off, empty collections, and date bounds at the
            // extremes, so any real date added is above the initial maxDateAdded and below the
            // initial minDateAdded.
            this(false, false, false, false, false, Collections2.<BucketImage>emptyList(), Collections.<BucketImage>emptySet(), Long.MIN_VALUE, Long.MAX_VALUE);
        }

        public final boolean isLoaded() {
            return isLoaded;
        }

        public final boolean isScanning() {
            return isScanning;
        }

        public final boolean isRescanning() {
            return isRescanning;
        }

        /** The search of older images (the sorted album's scan) runs while there may be more. */
        public final boolean isSorting() {
            return hasMore;
        }

        public final List<BucketImage> getImages() {
            return images;
        }

        public final Set<BucketImage> getSelectedImages() {
            return selectedImages;
        }

        public final long getMaxDateAdded() {
            return maxDateAdded;
        }

        public final long getMinDateAdded() {
            return minDateAdded;
        }

        /**
         * Each set bit of mask keeps this state's field instead of the argument, in the order of
         * the fields (bit 1 isLoaded ... bit 256 minDateAdded).
         */
        public static LoadState copyWithDefaults(LoadState state, boolean isLoaded, boolean isNeuralNetworkHintShown, boolean isScanning, boolean isRescanning, boolean hasMore, List<BucketImage> images, Set<BucketImage> selectedImages, long maxDateAdded, long minDateAdded, int mask, Object unused) {
            // For example, mask 507 (511 minus 4) keeps every field of state except isScanning,
            // which comes from the argument; mask 0 builds entirely from the arguments, and 511
            // copies state. The unused argument is never read.
            return new LoadState((mask & 1) != 0 ? state.isLoaded : isLoaded, (mask & 2) != 0 ? state.isNeuralNetworkHintShown : isNeuralNetworkHintShown, (mask & 4) != 0 ? state.isScanning : isScanning, (mask & 8) != 0 ? state.isRescanning : isRescanning, (mask & 16) != 0 ? state.hasMore : hasMore, (mask & 32) != 0 ? state.images : images, (mask & 64) != 0 ? state.selectedImages : selectedImages, (mask & 128) != 0 ? state.maxDateAdded : maxDateAdded, (mask & 256) != 0 ? state.minDateAdded : minDateAdded);
        }

        public static LoadState copyWithDefaults$default(LoadState state, boolean isLoaded, boolean isNeuralNetworkHintShown, boolean isScanning, boolean isRescanning, boolean hasMore, List<BucketImage> images, Set<BucketImage> selectedImages, long maxDateAdded, long minDateAdded, int mask, Object unused) {
            // Forwards argument for argument to copyWithDefaults, so it builds the same state.
            return copyWithDefaults(state, isLoaded, isNeuralNetworkHintShown, isScanning, isRescanning, hasMore, images, selectedImages, maxDateAdded, minDateAdded, mask, unused);
        }

        public static LoadState copy$default(LoadState state, boolean isLoaded, boolean isNeuralNetworkHintShown, boolean isScanning, boolean isRescanning, boolean hasMore, List<BucketImage> images, Set<BucketImage> selectedImages, long maxDateAdded, long minDateAdded, int mask, Object unused) {
            // Also forwards unchanged, so all three helpers agree for the same mask.
            return copyWithDefaults(state, isLoaded, isNeuralNetworkHintShown, isScanning, isRescanning, hasMore, images, selectedImages, maxDateAdded, minDateAdded, mask, unused);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadState)) {
                return false;
            }
            LoadState other = (LoadState) o;
            // Compares every field: images, as a List, element by element in order;
            // selectedImages, as a Set, regardless of order.
            return isLoaded == other.isLoaded && isNeuralNetworkHintShown == other.isNeuralNetworkHintShown && isScanning == other.isScanning && isRescanning == other.isRescanning && hasMore == other.hasMore && images.equals(other.images) && selectedImages.equals(other.selectedImages) && maxDateAdded == other.maxDateAdded && minDateAdded == other.minDateAdded;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order as equals with factor 31 and booleans as 1 or 0,
            // so equal states always hash alike.
            int result = 0;
            result = result * 31 + (isLoaded ? 1 : 0);
            result = result * 31 + (isNeuralNetworkHintShown ? 1 : 0);
            result = result * 31 + (isScanning ? 1 : 0);
            result = result * 31 + (isRescanning ? 1 : 0);
            result = result * 31 + (hasMore ? 1 : 0);
            result = result * 31 + images.hashCode();
            result = result * 31 + selectedImages.hashCode();
            result = result * 31 + Long.hashCode(maxDateAdded);
            result = result * 31 + Long.hashCode(minDateAdded);
            return result;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order; the collections print through their own
            // toString, which grows with the number of images.
            return "LoadState(isLoaded=" + isLoaded + ", isNeuralNetworkHintShown=" + isNeuralNetworkHintShown + ", isScanning=" + isScanning + ", isRescanning=" + isRescanning + ", hasMore=" + hasMore + ", images=" + images + ", selectedImages=" + selectedImages + ", maxDateAdded=" + maxDateAdded + ", minDateAdded=" + minDateAdded + ")";
        }
    }

    /** What the finder is asked to do next; the same action with the same value is equal. */
    abstract class Action {
        public static final class StartNewestSearch extends Action {
            public final boolean value;

            public StartNewestSearch(boolean value) {
                this.value = value;
            }

            public final boolean getValue() {
                return value;
            }

            @Override
            public boolean equals(Object o) {
                // Equality and hash follow only value, so two StartNewestSearch(true) objects
                // count as the same key in a map or set.
                return o instanceof StartNewestSearch && ((StartNewestSearch) o).value == value;
            }

            @Override
            public int hashCode() {
                return value ? 1 : 0;
            }
        }

        public static final class ScanAllImages extends Action {
            /**
             * ScanAllImages keeps Object identity, so comparisons match only when every user
             * passes INSTANCE.
             */
            public static final ScanAllImages INSTANCE = new ScanAllImages();
        }

        public static final class FindOldestImages extends Action {
            public final boolean value;

            public FindOldestImages(boolean value) {
                this.value = value;
            }

            public final boolean getValue() {
                return value;
            }

            @Override
            public boolean equals(Object o) {
                // Same value equality as StartNewestSearch.
                return o instanceof FindOldestImages && ((FindOldestImages) o).value == value;
            }

            @Override
            public int hashCode() {
                return value ? 1 : 0;
            }
        }
    }

    /** The user turns the finder off, or on (true) or has it start over (false). */
    abstract class NeuralNetworkEvent {
        public static final class Disable extends NeuralNetworkEvent {
            /**
             * Disable also keeps Object identity, so INSTANCE is the value to pass and compare.
             */
            public static final Disable INSTANCE = new Disable();
        }

        public static final class Request extends NeuralNetworkEvent {
            /**
             * Request does not override equals, so two requests with the same enable flag never
             * compare equal.
             */
            public final boolean enable;

            public Request(boolean enable) {
                this.enable = enable;
            }

            public final boolean getEnable() {
                return enable;
            }
        }
    }
}
