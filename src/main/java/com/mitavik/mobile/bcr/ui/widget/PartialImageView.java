/*
 * An image view that scales a chosen rectangle of its drawable, or the whole drawable bounds when
 * none is set, to fit centered in the padded view area. Every image setter, a size change and
 * setImageRect recompute the matrix, so the mapping always tracks the latest drawable and size.
 * viewRect stays empty until the first size change.
 */
package com.mitavik.mobile.bcr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PartialImageView extends ImageView {

    /**
     * Region to show, in drawable coordinates; null means the drawable's bounds.
     */
    public Rect imageRect;
    public final RectF sourceRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix imageMatrix = new Matrix();

    public PartialImageView(Context context) {
        this(context, null);
    }

    public PartialImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartialImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        updateImageMatrix();
    }

    public final void updateImageMatrix() {
        if (imageMatrix == null) {
            // Reached from the parent constructor before the fields are initialised.
            return;
        }

        Drawable drawable = getDrawable();

        if (drawable == null) {
            // null resets the view to an identity matrix when there is nothing to draw.
            setImageMatrix(null);
            return;
        }

        Rect rect = imageRect;

        if (rect == null) {
            rect = drawable.getBounds();
        }

        if (rect == null) {
            imageMatrix.reset();
        } else {
            sourceRect.set(rect);
            // Example: a 200x100 source mapped into a 100x100 area is scaled by 0.5 to 100x50 and
            // shifted down 25 so it sits centered vertically.
            imageMatrix.setRectToRect(sourceRect, viewRect, Matrix.ScaleToFit.CENTER);
        }

        setImageMatrix(imageMatrix);
    }

    public Rect getImageRect() {
        return imageRect;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int paddedWidth = w - getPaddingLeft() - getPaddingRight();
        int paddedHeight = h - getPaddingTop() - getPaddingBottom();
        // Padding is subtracted so the image fits inside it; for example, a width of 120 with 10
        // padding on each side gives 100.
        viewRect.set(0, 0, paddedWidth, paddedHeight);
        updateImageMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateImageMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateImageMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateImageMatrix();
    }
    
    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
        updateImageMatrix();
    }

}
