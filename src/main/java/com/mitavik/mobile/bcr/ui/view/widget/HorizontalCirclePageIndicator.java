/*
 * Page indicator that spreads its dots across its width by giving each page an equal slot.
 */
package com.mitavik.mobile.bcr.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Page dots spread evenly over the view's width: each page gets an equal slot, so the screen
 * sets the spacing by sizing the view.
 */
public class HorizontalCirclePageIndicator extends CirclePageIndicator {

    public HorizontalCirclePageIndicator(Context context) {
        super(context);
    }

    public HorizontalCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float slotWidth(int count) {
        // Example: a width of 300 with padding of 10 on each side leaves 280, so 4 pages get 70
        // each; before layout the width is 0 and the parent's slot width is used.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width / count : super.slotWidth(count);
    }
}
