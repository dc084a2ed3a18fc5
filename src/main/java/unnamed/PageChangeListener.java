/*
 * Declares no members; implementers supply ViewPager's page scroll, selection and scroll-state
 * callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
