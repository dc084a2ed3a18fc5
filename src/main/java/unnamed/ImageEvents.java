/*
 * Declares the album list's single query and the event it emits. observeBuckets takes a SortOrder
 * and returns an Observable of FileChangeEvent values. Each event carries a full bucket list and
 * two flags.
 */
package unnamed;

import java.util.List;

/**
 * The album list's interactor: the MediaStore buckets in a sort order, reloaded on each change.
 */
public interface ImageEvents {

    Observable<FileChangeEvent> observeBuckets(SortOrder sortOrder);

    /**
     * One load of the buckets: whether it replaces the list, whether it is the last, the buckets.
     */
    final class FileChangeEvent {
        public final boolean isLoading;
        public final boolean isLast;
        public final List<Bucket> buckets;

        public FileChangeEvent(boolean isLoading, boolean isLast, List<Bucket> buckets) {
            // A null list throws here, so buckets is never null.
            Intrinsics.checkParameterIsNotNull(buckets, "buckets");
            this.isLoading = isLoading;
            this.isLast = isLast;
            this.buckets = buckets;
        }

        /**
         * There is no getter for isLast, so callers read the field directly.
         */
        public final boolean isLoading() {
            return isLoading;
        }

        public final List<Bucket> getBuckets() {
            return buckets;
        }
    }
}
