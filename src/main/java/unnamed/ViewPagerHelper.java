/*
 * Forces a ViewPager to recreate its pages by setting the same adapter again, then returns to the
 * page index it showed.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Rebuilds the pages of a ViewPager from its adapter, keeping the page that was shown.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void reset(final ViewPager pager) {
        final PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        final int current = pager.getCurrentItem();
        pager.setAdapter(adapter);
        // false jumps there without a smooth scroll.
        pager.setCurrentItem(current, false);
    }
}
