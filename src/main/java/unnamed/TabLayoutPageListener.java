/*
 * Keeps a TabLayout's selection in step with a ViewPager by selecting the matching tab each time a
 * page is selected. Scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public class TabLayoutPageListener implements ViewPager.OnPageChangeListener {
    public final TabPagerHost owner;
    public final TabLayout tabLayout;
    public final PagedItems pagerAdapter;

    public TabLayoutPageListener(TabPagerHost owner, TabLayout tabLayout, PagedItems pagerAdapter) {
        this.owner = owner;
        this.tabLayout = tabLayout;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is reduced modulo the adapter's page count, so positions beyond it wrap:
        // with 3 pages, position 7 selects tab 1. A page count of zero makes the modulo throw
        // ArithmeticException.
        TabLayout.Tab tab = this.tabLayout.getTabAt(position % this.pagerAdapter.getPageCount());
        tab.select();
    }
}
