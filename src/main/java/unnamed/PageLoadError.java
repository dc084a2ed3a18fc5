/*
 * Error handler for one image-grid page load: it logs the bucket, sort order and offset captured
 * at construction, together with the throwable, and does nothing else.
 */
package unnamed;

/**
 * Logs a failed page load of the image grid with the page that failed.
 */
public final class PageLoadError<T> implements Consumer<Throwable> {
    public final ImagePager pager;
    public final long bucketId;
    public final SortOrder sortOrder;
    public final int offset;

    public PageLoadError(ImagePager pager, long bucketId, SortOrder sortOrder, int offset) {
        this.pager = pager;
        this.bucketId = bucketId;
        this.sortOrder = sortOrder;
        this.offset = offset;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger3.error("ImagePager", "load page failed: bucketId=" + bucketId + ", sortOrder=" + sortOrder + ", offset=" + offset, throwable);
    }
}
