/*
 * Orders ViewPager.b items in ascending order of their int field b by subtracting the two values.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import java.util.Comparator;

public final class PageComparator implements Comparator<ViewPager.b> {

    @Override
    public int compare(ViewPager.b lp1, ViewPager.b lp2) {
        return lp1.b - lp2.b;
    }
}
