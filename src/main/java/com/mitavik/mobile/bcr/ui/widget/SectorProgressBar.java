/*
 * Draws progress as a filled pie slice that grows clockwise from the top, and fills the whole view
 * when progress equals max. Progress, max and fill colour come from styled attributes or from the
 * setters. sweepAngle is derived from progress and max, onSizeChanged sizes the arc bounds, and
 * onDraw uses both.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.Styleable;

public final class SectorProgressBar extends View {

    private int progress = 0;
    private int max = 100;
    private int fillColor = Color.DKGRAY;
    private float sweepAngle;
    private final RectF arcBounds = new RectF (0, 0, 0, 0);
    private final Paint paint;

    public SectorProgressBar (Context context) {
        this (context, null);
    }

    public SectorProgressBar (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    /**
     * In the layout editor the attributes are skipped, so the defaults hold and sweepAngle stays
     * 0. Otherwise progress 25 of max 100 gives 25 / 100 * 360 = 90 degrees.
     */
    public SectorProgressBar (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        if (!isInEditMode ()) {
            TypedArray a =
                    context.obtainStyledAttributes (attrs, Styleable.SectorProgressBar, defStyle, R.style.Widget_SectorProgressBar);
            progress = a.getInt (1, progress);
            max = a.getInt (0, max);
            sweepAngle = (float)progress / (float)max * 360.0f;
            fillColor = a.getColor (2, fillColor);
            a.recycle ();
        }
        paint = new Paint ();
        paint.setAntiAlias (true);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (fillColor);
    }

    public int getMax () {
        return max;
    }

    public int getProgress () {
        return progress;
    }

    /**
     * EXACTLY uses the given size, UNSPECIFIED uses fitSize, and AT_MOST uses the smaller of the
     * two. For example, AT_MOST 200 with a minimum of 48 gives 48.
     */
    protected int measureSize (int measureSpec, int fitSize) {
        int mode = MeasureSpec.getMode (measureSpec);
        int size = MeasureSpec.getSize (measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        return mode == MeasureSpec.UNSPECIFIED ? fitSize : Math.min (size, fitSize);
    }

    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw (canvas);
        // At progress equal to max, the whole canvas is flooded instead of drawing a 360-degree
        // arc. Progress of zero or below draws nothing.
        if (progress == max) {
            canvas.drawColor (fillColor);
        }
        else if (progress > 0) {
            // -90 starts the sweep at twelve o'clock, and useCenter makes the arc a closed wedge.
            canvas.drawArc(arcBounds, -90, sweepAngle, true, paint);
        }
    }

    @Override
    protected void onMeasure (int measureSpecWidth, int measureSpecHeight) {
        setMeasuredDimension (
                measureSize (measureSpecWidth, getSuggestedMinimumWidth ()),
                measureSize (measureSpecHeight, getSuggestedMinimumHeight ())
        );
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged (w, h, oldw, oldh);
        arcBounds.set (0, 0, w, h);
        // Negative insets grow the bounds by w and h on every side, so the oval is three times the
        // view's size and centred on it. For a 100 by 100 view the bounds run from -100 to 200.
        // The wedge therefore reaches the corners, and the view clips it to a square.
        arcBounds.inset (-w, -h);
    }

    /**
     * Redraws so that the full-fill test in onDraw uses the new max.
     */
    public void setMax (int max) {
        this.max = max;
        invalidate ();
    }

    /**
     * Recomputes the sweep against the current max. Nothing clamps progress, so a value above max
     * gives a sweep beyond 360 degrees.
     */
    public void setProgress (int progress) {
        this.progress = progress;
        sweepAngle = (float)progress / (float)max * 360.0f;
        invalidate ();
    }
}
