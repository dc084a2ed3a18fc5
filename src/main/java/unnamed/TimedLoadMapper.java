package unnamed;

/**
 * Loads an {@link ImageListRepository image repository} event for a page index and sort order.
 */
public final class TimedLoadMapper<T, R> implements ThrowingFunction<T, ObservableSource<? extends R>> {
    public final ImagePager pager;

    public final long pageIndex;

    public final SortOrder sortOrder;

    /**
     * @param pager A service that loads image pages.
     */
    public TimedLoadMapper(ImagePager pager, long pageIndex, SortOrder sortOrder) {
        this.pager = pager;
        this.pageIndex = pageIndex;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Observable<ImageListRepository.Event> apply(Object it) {
        // The input is ignored; each call loads the same page index and sort order given at
        // construction.
        return pager.loadPage(pageIndex, sortOrder);
    }
}
