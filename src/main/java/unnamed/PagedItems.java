/*
 * Splits an item list into fixed-size pages for a fragment pager, with each page shown by a
 * features fragment. The pager reports a large fixed count, and positions wrap around the real
 * pages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PagedItems extends FragmentStatePagerAdapter2 {

    public final int pageSize;
    public final List<Item> items;
    public final int pageCount;
    public final Page[] pages;

    public PagedItems(FragmentManager2 fragmentManager, ArrayList<Item> items, int pageSize) {
        super(fragmentManager);
        this.pageSize = pageSize;

        this.items = items;
        // Ceiling division: 10 items with page size 4 give (10+4-1)/4 = 3 pages, covering [0,4),
        // [4,8) and [8,10). pageSize must be positive.
        pageCount = (this.items.size() + this.pageSize - 1) / this.pageSize;
        pages = new Page[pageCount];
        for (int i = 0; i < pages.length; ++i) {
            int end = Math.min(this.pageSize * (i + 1), this.items.size());
            pages[i] = new Page(i * this.pageSize, end);
        }
    }

    @Override
    public int getCount() {
        // A fixed large count lets the pager scroll far in either direction; getPageItems maps
        // each position back onto a real page.
        return 2000;
    }

    @Override
    public Fragment2 getItem(final int position) {
        return StoreFeaturesFragment.newInstance(getPageItems(position));
    }

    public int getPageCount() {
        return pageCount;
    }

    public final ArrayList<Item> getPageItems(final int position) {
        // Wraps by modulo: with 3 pages, position 5 shows page 2. There must be at least one page.
        final Page page = pages[position % pageCount];
        // The subList is copied, so the fragment gets a list independent of the backing items.
        return new ArrayList<>(items.subList(page.getStart(), page.getEnd()));
    }

    private static class Page {
        public final int start;
        public final int end;

        public Page(final int start, final int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

}
