/*
 * Extends ProgressBar to read an indeterminate tint color and an optional tint mode from its
 * styled attributes. When a tint is given, the constructor applies it as a PorterDuff color filter
 * to the indeterminate drawable, using SRC_IN when no mode is set.
 */
package com.mitavik.mobile.gallery.ui.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DrawableUtils;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.Intrinsics;
import unnamed.StyleableIds;

/**
 * TintTypedArray and DrawableUtils are restricted to the support library group, so lint's
 * restriction check is silenced here.
 */
@SuppressLint("RestrictedApi")
public final class TintedProgressBar extends ProgressBar {
    public TintedProgressBar(Context context) {
        this(context, null);
    }

    public TintedProgressBar(Context context, AttributeSet attrs) {
        // Falls back to the platform progressBarStyle as the default style.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public TintedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkParameterIsNotNull(context, "context");

        // A default style resource of 0 means only attrs, defStyleAttr and the theme supply
        // values.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, StyleableIds.TintedProgressBar, defStyleAttr, 0);

        try {
            // Without this attribute the drawable keeps its themed look and no filter is set.
            if (a.hasValue(StyleableIds.TintedProgressBar_indeterminateTint)) {
                int tint = a.getColor(StyleableIds.TintedProgressBar_indeterminateTint, -1);
                // Yields -1 when no mode is given, which parseTintMode turns into the SRC_IN
                // default.
                int tintMode = a.getInt(StyleableIds.TintedProgressBar_indeterminateTintMode, -1);
                PorterDuff.Mode mode = DrawableUtils.parseTintMode(tintMode, PorterDuff.Mode.SRC_IN);

                Drawable indeterminateDrawable = getIndeterminateDrawable();

                // The style may provide no indeterminate drawable; in that case the tint is read
                // but not applied.
                if (indeterminateDrawable != null) {
                    indeterminateDrawable.setColorFilter(new PorterDuffColorFilter(tint, mode));
                }
            }
        } finally {
            // In finally, so the typed array is recycled even if reading an attribute throws.
            a.recycle();
        }
    }
}
