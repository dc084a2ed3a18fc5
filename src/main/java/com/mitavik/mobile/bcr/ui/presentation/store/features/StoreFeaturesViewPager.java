/*
 * A ViewPager that reports each touch event reaching its intercept step to an optional listener,
 * then lets the pager decide as usual.
 */
package com.mitavik.mobile.bcr.ui.presentation.store.features;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The store's features pager; it tells a listener of every touch it sees before handling it.
 */
public class StoreFeaturesViewPager extends ViewPager {
    public TouchInterceptListener listener;

    public StoreFeaturesViewPager(Context context) {
        super(context);
    }

    public StoreFeaturesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchEventListener(TouchInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // Called before the pager's own logic, and its outcome never changes the return value,
            // so the listener only observes; with no listener set the pager behaves as a plain
            // ViewPager.
            listener.onTouchIntercepted(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface TouchInterceptListener {
        void onTouchIntercepted(MotionEvent ev);
    }
}
