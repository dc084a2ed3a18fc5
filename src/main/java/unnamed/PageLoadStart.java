/*
 * Subscription hook of one page load: when the load is subscribed, it logs at debug level the
 * offset and the pager's page size at that moment.
 */
package unnamed;

/**
 * Logs the start of a page load of the image grid.
 */
public final class PageLoadStart<T> implements Consumer<Disposable> {
    public final ImagePager pager;
    public final int offset;

    public PageLoadStart(ImagePager pager, int offset) {
        this.pager = pager;
        this.offset = offset;
    }

    @Override
    public void accept(Disposable disposable) {
        Logger3.debug("ImagePager", "load page: offset=" + offset + ", pageSize=" + pager.pageSize);
    }
}
