/*
 * Shows one tab view per page of a ViewPager in a horizontally scrolling row and keeps the
 * selected tab in step with the pager. setViewPager takes the pager's adapter, which must be a
 * TabsAdapter, registers this view as the page-change listener and calls buildTabs. buildTabs
 * fills the inner horizontal LinearLayout with tabs and separator views in turn, so tab k is child
 * 2k of that layout. selectTab and getPosition both rely on that layout: they step over even
 * children only. Page selection and layout changes both lead to selectTab, which marks the
 * matching tab selected and scrolls it to the centre.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.Styleable;
import unnamed.TabClickHandler;
import unnamed.TabsAdapter;

/**
 * HorizontalScrollView with tabs
 */
public class ScrollingTabsView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Kept so that separator views can be created after construction.
     */
    private Context context;
    /**
     * When set, this drawable is used for separators in place of separatorColor.
     */
    private Drawable separatorDrawable;
    private ArrayList<View> tabViews = new ArrayList<View>();
    private LinearLayout tabsLayout;
    private int separatorColor = 0;
    /**
     * These defaults are in dp. The constructor converts them to pixels before styled attributes
     * can override the margins.
     */
    private int separatorMarginTop = 12;
    private int separatorMarginBottom = 12;
    private int separatorWidth = 1;
    public OnTabClickListener tabClickListener;
    public ViewPager viewPager;
    private TabsAdapter tabAdapter;

    public ScrollingTabsView (Context context) {
        this (context, null);
    }

    public ScrollingTabsView (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    /**
     * Only after a layout that changed do the tabs have real positions, so reselecting here
     * recentres the current tab. Before any layout, getLeft and getWidth are still zero.
     */
    public void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout (changed, l, t, r, b);
        if (changed && viewPager != null)
            selectTab (viewPager.getCurrentItem ());
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected (int position) {
        selectTab (position);
    }

    @Override
    public void onPageScrollStateChanged (int state) {
    }

    /**
     * Replaces any page-change listener the pager had. The cast throws ClassCastException unless
     * the adapter is a TabsAdapter. Tabs are built only when an adapter is present.
     */
    public void setViewPager (ViewPager pager) {
        viewPager = pager;
        tabAdapter = (TabsAdapter) viewPager.getAdapter ();
        viewPager.setOnPageChangeListener (this);
        if (viewPager != null && tabAdapter != null)
            buildTabs ();
    }

    public interface OnTabClickListener {
        public void onTabClick (int position);
    }

    public void setTabClickListener (OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Clears the layout and the tab list first, so calling it again rebuilds the strip without
     * duplicate tabs. For example, three pages give tab, separator, tab, separator, tab: five
     * children.
     */
    private void buildTabs () {
        tabsLayout.removeAllViews ();
        tabViews.clear ();
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams (
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // With no adapter the strip is left empty.
        if (tabAdapter == null)
            return;
        for (int i = 0; i < viewPager.getAdapter ().getCount (); i++) {
            View tab = tabAdapter.getView (i);
            tabsLayout.addView (tab, tabParams);
            tab.setFocusable (true);
            tabViews.add (tab);
            // No separator follows the last tab. This keeps every tab at an even child index.
            if (i != viewPager.getAdapter ().getCount () - 1) {
                tabsLayout.addView (getSeparator ());
            }
            // Each tab's click handler is given the tab's page index.
            tab.setOnClickListener (new TabClickHandler (this, i));
        }
        tabsLayout.refreshDrawableState ();
        // Marks the pager's current page as selected once the tabs exist.
        selectTab (viewPager.getCurrentItem ());
    }

    /**
     * Builds a new view on each call because a View can have only one parent. It is separatorWidth
     * pixels wide and fills the height less the top and bottom margins.
     */
    private View getSeparator () {
        View v = new View (context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (separatorWidth, LinearLayout.LayoutParams.FILL_PARENT);
        params.setMargins (0, separatorMarginTop, 0, separatorMarginBottom);
        v.setLayoutParams (params);
        if (separatorDrawable != null)
            v.setBackgroundDrawable (separatorDrawable);
        else
            v.setBackgroundColor (separatorColor);
        return v;
    }

    /**
     * Counts tabs while stepping over even children, so only the tab whose count equals position
     * is selected. For a position out of range, no tab is selected, getChildAt returns null and
     * nothing scrolls.
     */
    private void selectTab (int position) {
        int currentTab = 0;
        for (int i = 0; i < tabsLayout.getChildCount (); i += 2) {
            boolean isSelected = (currentTab == position);
            tabsLayout.getChildAt (i).setSelected (isSelected);
            currentTab++;
        }

        // Calculate scroll position
        int scrollPos = 0;
        View selectedChild = tabsLayout.getChildAt (position * 2);
        if (selectedChild != null) {
            int childWidth = selectedChild.getMeasuredWidth ();
            // Centres the tab in the visible width. A tab at left 300 that is 100 wide, in a view
            // 400 wide, gives 300 - 200 + 50 = 150.
            scrollPos = selectedChild.getLeft () - (getWidth () / 2) + (childWidth / 2);
            smoothScrollTo (scrollPos, getScrollY ());
        }
    }

    /**
     * Returns the index of the first selected tab. It returns 0 when none is selected, which
     * cannot be told apart from the first tab.
     */
    public int getPosition () {
        int realTabId = 0;
        for (int i = 0; i < tabsLayout.getChildCount (); i += 2) {
            boolean isSelected = (tabsLayout.getChildAt (i).isSelected ());
            if (isSelected)
                return realTabId;
            realTabId++;
        }
        return 0;
    }

    /**
     * defStyle is used only to read the styled attributes; it is not passed to super. Sizes are
     * converted from dp first, so the defaults are in pixels, and margins read from attributes
     * replace them as pixel sizes. At density 2, a 12 dp margin becomes 24 px. The attributes
     * cannot change separatorWidth.
     */
    public ScrollingTabsView (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs);
        this.context = context;

        separatorMarginTop = (int) (separatorMarginTop * getResources().getDisplayMetrics().density);
        separatorMarginBottom = (int) (separatorMarginBottom * getResources().getDisplayMetrics().density);
        separatorWidth = (int) (separatorWidth * getResources().getDisplayMetrics().density);

        TypedArray typedArray = context.obtainStyledAttributes (attrs, Styleable.ViewPagerExtensions, defStyle, 0);
        separatorColor = typedArray.getColor (0, separatorColor);
        separatorMarginTop = typedArray.getDimensionPixelSize (3, separatorMarginTop);
        separatorMarginBottom = typedArray.getDimensionPixelSize (2, separatorMarginBottom);
        separatorDrawable = typedArray.getDrawable (1);
        typedArray.recycle ();

        setHorizontalScrollBarEnabled (false);
        setHorizontalFadingEdgeEnabled (false);
        // The single child a HorizontalScrollView allows; all tabs and separators go into it.
        tabsLayout = new LinearLayout (context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        tabsLayout.setLayoutParams (layoutParams);
        tabsLayout.setOrientation (LinearLayout.HORIZONTAL);
        addView (tabsLayout);
    }
}
