/*
 * Each run moves the carousel's ViewPager forward one page and reposts itself on the carousel root
 * 5000 ms later, so a single post keeps it cycling.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public class AutoScrollTask implements Runnable {
    public final CarouselHolder carousel;

    public AutoScrollTask(CarouselHolder carousel) {
        this.carousel = carousel;
    }

    @Override
    public void run() {
        ViewPager viewPager = carousel.viewPager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        carousel.root.postDelayed(this, 5000);
    }
}
