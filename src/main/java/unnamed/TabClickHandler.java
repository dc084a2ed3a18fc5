/*
 * One listener per tab, holding the tabs view and that tab's index.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ScrollingTabsView;

/**
 * A click on the tab at index shows that page and tells the tab click listener, if one is set.
 */
public class TabClickHandler implements View.OnClickListener {
    public final ScrollingTabsView tabsView;
    public final int index;

    public TabClickHandler(ScrollingTabsView tabsView, int index) {
        this.tabsView = tabsView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The pager moves first and the listener is told afterwards; with no listener set, only
        // the page changes.
        tabsView.viewPager.setCurrentItem(index);
        if (tabsView.tabClickListener != null) {
            tabsView.tabClickListener.onTabClick(index);
        }
    }
}
