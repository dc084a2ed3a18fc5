/*
 * Supplies, for each page position, the view shown as that page's tab.
 */
package unnamed;

import android.view.View;

/**
 * A pager adapter that also builds the tab view of each page, for ScrollingTabsView.
 */
public interface TabsAdapter {
    View getView(int position);
}
