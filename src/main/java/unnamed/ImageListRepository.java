/*
 * Declares a source that returns, for a page number and a SortOrder, an Observable of Event
 * values. Each Event bundles a list of BucketImage with flags for whether it is the first and the
 * last page. It behaves as a value object, since equals, hashCode and toString all use those three
 * fields.
 */
package unnamed;

import java.util.List;

/**
 * Provides pages of bucket images for a sort order.
 */
public interface ImageListRepository {

    public abstract Observable<Event> observePage(
            long page,
            SortOrder sortOrder);

    /**
     * Nested in an interface, so it is implicitly public and static and needs no repository
     * instance.
     */
    public final class Event {

        public final boolean isFirstPage;
        public final boolean isLastPage;
        public final List<BucketImage> images;

        public Event(boolean isFirstPage, boolean isLastPage, List<BucketImage> images) {
            Intrinsics.checkParameterIsNotNull(images, "images");
            this.isFirstPage = isFirstPage;
            this.isLastPage = isLastPage;
            this.images = images;
        }

        public final List<BucketImage> getImages() {
            return images;
        }

        public final boolean isFirstPage() {
            return isFirstPage;
        }

        public final boolean isLastPage() {
            return isLastPage;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference returns true at once. Otherwise the other object must be an Event
            // with both flags equal and its images equal by Intrinsics.areEqual.
            if (this != obj) {
                if (obj instanceof Event) {
                    Event other = (Event) obj;
                    if (this.isFirstPage == other.isFirstPage && this.isLastPage == other.isLastPage && Intrinsics.areEqual(this.images, other.images)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int firstPageHash = this.isFirstPage ? 1 : 0;
            // Each boolean counts as 1 or 0 and is folded in with a multiplier of 31. Example:
            // first true, last false and images hash h gives (1*31 + 0)*31 + h = 961 + h.
            int result = (firstPageHash * 31 + (this.isLastPage ? 1 : 0)) * 31;
            List<BucketImage> images = this.images;
            // A null list contributes 0.
            return result + (images != null ? images.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Event(isFirstPage=" + this.isFirstPage + ", isLastPage=" + this.isLastPage + ", images=" + this.images + ")";
        }
    }
}
