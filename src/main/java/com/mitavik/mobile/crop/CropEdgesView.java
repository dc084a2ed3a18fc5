/*
 * Draws shapes from a ShapeRenderer over the image, using the same mapping that places the image.
 * On each draw it rebuilds one reusable matrix from the view or canvas transform, the image
 * matrix, the scale factor and the padding, and hands it to the renderer with an anti-aliased
 * paint. Nothing is drawn over the image until both a drawable and a renderer are set.
 */
package com.mitavik.mobile.crop;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.ApiLevels;
import unnamed.ShapeRenderer;

/**
 * Image view that draws the crop edges over its drawable.
 */
public class CropEdgesView extends AppCompatImageView {

    public final Paint paint;
    public final Matrix transformMatrix = new Matrix();

    /**
     * Applied to shape points before the image matrix; with 0.5, a shape point at (200, 100)
     * becomes (100, 50) in drawable coordinates.
     */
    public float scaleFactor = 1.0f;
    public ShapeRenderer cropEdges;

    public CropEdgesView(Context context) {
        this(context, null);
    }

    public CropEdgesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropEdgesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setAdjustViewBounds(false);
        // With MATRIX the image matrix is whatever the caller sets, and onDraw concatenates it so
        // the shapes follow the image's pan and zoom.
        setScaleType(ScaleType.MATRIX);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The image itself is still drawn by super.onDraw; only the overlay is skipped.
        if (getDrawable() == null || cropEdges == null) return;
        canvas.save();
        // Replaces the matrix contents, so values from the previous frame never accumulate.
        copyMatrix(canvas, transformMatrix);
        // The net mapping is padding translate x base x image matrix x scale: a point is scaled,
        // then mapped by the image matrix, then by the base transform, and shifted by the padding
        // last.
        transformMatrix.preConcat(getImageMatrix());
        transformMatrix.preScale(scaleFactor, scaleFactor);
        // Uses the start padding when the layout is right-to-left and the left padding otherwise.
        final int pl = ApiLevels.isRtl() ? getPaddingStart() : getPaddingLeft();
        transformMatrix.postTranslate(pl, getPaddingTop());
        cropEdges.draw(canvas, transformMatrix, paint);
        canvas.restore();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void copyMatrix(Canvas canvas, Matrix matrix) {
        // From API 16 the view's own transform is used; older versions read the canvas's current
        // matrix.
        if (ApiLevels.isJellyBeanOrHigher()) {
            matrix.set(getMatrix());
        } else {
            canvas.getMatrix(matrix);
        }
    }

    public void setCropEdges(ShapeRenderer cropEdges) {
        this.cropEdges = cropEdges;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public ShapeRenderer getCropEdges() {
        return cropEdges;
    }

    /**
     * The live matrix is returned, and the next draw overwrites it.
     */
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }
}
