/*
 * onTouch records whether a gesture is in progress, and scrollToNext advances one page with
 * animation only while none is.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * Scrolls the features pager on to its next page, except while the user's finger is on it.
 */
public final class ViewPagerTouchSource {
    public final ViewPager pager;
    public boolean touching;

    public ViewPagerTouchSource(ViewPager pager) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        this.pager = pager;
    }

    /** A touch on the pager; null ends the gesture. */
    public final void onTouch(MotionEvent event) {
        touching = event != null;
    }

    public final void scrollToNext() {
        PagerAdapter adapter = pager.getAdapter();
        if (touching || adapter == null || adapter.getCount() < 2) {
            return;
        }
        // Wraps round: with 3 pages, page 2 goes to page 0; fewer than 2 pages does nothing.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
    }
}
