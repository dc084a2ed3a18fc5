/*
 * Paints an overlay onto a canvas whose size is fixed at construction. Four copies of a tinted
 * corner-tip bitmap fade in and out, and in the BOUNDARY state a filled, stroked quadrilateral
 * morphs from its last drawn shape to each new one. show, hide and setBoundary drive a three-state
 * machine, setting the fade direction and duration and the region endpoints. draw, called once per
 * frame, reads that state, clears the canvas and paints. setSettings rebuilds the colours and the
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Size;

import java.util.concurrent.TimeUnit;

public final class CornersTipRenderer {
    public static final Companion Companion = new Companion(null);
    /**
     * Length in ms of a full fade either way. show and startAnimationOut scale it by the distance
     * still left to travel.
     */
    public static final long HIDE_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(400);
    /**
     * Time in ms for a boundary to morph from fromRegion to toRegion, used by animationFraction.
     */
    public static final long SHOW_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(150);
    /**
     * Time the current fade has to cover its remaining distance. With 0, one frame completes it.
     */
    public long animationDuration;
    public final Paint bitmapPaint;
    public final float bitmapMargin;
    public Bitmap cornersTipBitmap;
    /**
     * Taken once from the constructor's canvas. Corner placement and boundary fitting use these
     * values, not the size of the canvas passed to draw.
     */
    public final int canvasHeight;
    public final int canvasWidth;
    public final Context context;
    /**
     * Shape drawn on the last boundary frame. setBoundary starts the next morph from it, so a
     * change mid-morph does not jump.
     */
    public CornerPoints currentRegion;
    public final Paint fillPaint;
    public CornerPoints fromRegion;
    public final Path path;
    /**
     * Opacity of the corner tips, from 0 to 1, clamped each frame. Alpha is 255 times this value.
     */
    public float progress;
    public boolean animatingIn;
    /**
     * Timestamp of the previous frame. The time elapsed since then sets the size of the progress
     * step.
     */
    public long lastFrameTime;
    public final Paint strokePaint;
    /**
     * Time the current boundary morph began.
     */
    public long startTime;
    public CornersTipSettings settings;
    public State state;
    public CornerPoints toRegion;

    enum State {
        HIDE_ALL,
        BOUNDARY,
        CORNERS_TIP
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CornersTipRenderer(Context context, Canvas canvas, CornersTipSettings cornersTipSettings) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(cornersTipSettings, "settings");
        this.context = context;
        this.settings = cornersTipSettings;
        this.path = new Path();
        this.strokePaint = new Paint();
        this.fillPaint = new Paint();
        this.bitmapPaint = new Paint();

        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(3.0f);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint.setAntiAlias(true);
        // Needs settings assigned first, as do updateColors below. Throws IllegalStateException if
        // the tip drawable cannot be loaded.
        this.cornersTipBitmap = createCornersTipBitmap();
        this.bitmapMargin = this.context.getResources().getDimension(Dimens.uic_corners_tip_margin);
        updateColors();
        // Starts hidden with progress 0, so no tip is visible until show is called.
        this.state = State.HIDE_ALL;
        this.canvasWidth = canvas.getWidth();
        this.canvasHeight = canvas.getHeight();
        this.currentRegion = null;
        this.fromRegion = null;
        this.toRegion = null;
    }

    /**
     * The stroke uses the full colour. The fill keeps its RGB at alpha (int)(0.32 × 255) = 81.
     */
    public final void updateColors() {
        int color = ContextCompat.getColor(this.context, this.settings.getColor());
        this.strokePaint.setColor(color);
        this.fillPaint.setColor(colorWithAlpha(0.32f, color));
    }

    public final Bitmap createCornersTipBitmap() {
        return renderDrawableToBitmap(Drawables.uic_ic_corners_tip, this.settings.getColor());
    }

    /**
     * Runs in every state, so a fade started elsewhere keeps advancing. For example, with a
     * duration of 400 and 100 ms since the last frame the step is 0.25, so progress 0.5 goes to
     * 0.75 when animating in and alpha becomes 191.
     */
    public final void drawCornerTipBitmaps(Canvas canvas) {
        long now = currentTime();
        long elapsed = now - this.lastFrameTime;
        this.lastFrameTime = now;
        // A zero duration gives a step of 1, which avoids dividing by zero and finishes the fade
        // in one frame.
        float step = this.animationDuration > 0 ? (float) elapsed / this.animationDuration : 1.0f;
        if (this.animatingIn) {
            this.progress += step;
        } else {
            this.progress -= step;
        }
        this.progress = Math.max(0.0f, Math.min(1.0f, this.progress));
        this.bitmapPaint.setAlpha((int) (255 * this.progress));
        int size = this.settings.getSize();
        // The settings size shifts only the unrotated copy and the 90° copy farther from their
        // corner; the 180° and 270° copies use the margin alone.
        float sizeOffset = size;
        // The same tip bitmap is drawn into each corner by rotating the canvas.
        canvas.drawBitmap(this.cornersTipBitmap, this.bitmapMargin, this.bitmapMargin + sizeOffset, this.bitmapPaint);
        canvas.save();
        // After a 90° rotation, translating by minus the width moves local (0,0) to the top-right
        // corner. The 180° and 270° pairs below move it to the bottom-right and bottom-left
        // corners, and each restore undoes its transform.
        canvas.rotate(90.0f);
        canvas.translate(0.0f, -this.canvasWidth);
        canvas.drawBitmap(this.cornersTipBitmap, sizeOffset + this.bitmapMargin, this.bitmapMargin, this.bitmapPaint);
        canvas.restore();
        canvas.save();
        canvas.rotate(180.0f);
        canvas.translate(-this.canvasWidth, -this.canvasHeight);
        canvas.drawBitmap(this.cornersTipBitmap, this.bitmapMargin, this.bitmapMargin, this.bitmapPaint);
        canvas.restore();
        canvas.save();
        canvas.rotate(270.0f);
        canvas.translate(-this.canvasHeight, 0.0f);
        canvas.drawBitmap(this.cornersTipBitmap, this.bitmapMargin, this.bitmapMargin, this.bitmapPaint);
        canvas.restore();
    }

    /**
     * Returns null unless both endpoints are set. For example, a corner x going from 100 to 200 at
     * fraction 0.25 becomes round(75 + 50) = 125.
     */
    public final CornerPoints interpolateRegion() {
        float progress = animationFraction();
        CornerPoints fromRegion = this.fromRegion;
        if (fromRegion != null) {
            CornerPoints toRegion = this.toRegion;
            if (toRegion != null) {
                return new CornerPoints(interpolatePoint(fromRegion.getTopLeft(), toRegion.getTopLeft(), progress), interpolatePoint(fromRegion.getTopRight(), toRegion.getTopRight(), progress), interpolatePoint(fromRegion.getBottomLeft(), toRegion.getBottomLeft(), progress), interpolatePoint(fromRegion.getBottomRight(), toRegion.getBottomRight(), progress));
            }
        }
        return null;
    }

    public final void drawInterpolatedBoundary(Canvas canvas) {
        // Stored so that setBoundary can start the next morph from the shape shown last.
        this.currentRegion = interpolateRegion();
        CornerPoints cornerPoints = this.currentRegion;
        if (cornerPoints != null) {
            drawRegion(cornerPoints, canvas);
        }
    }

    /**
     * Tints the drawable with the given colour resource and renders it into an ARGB_8888 bitmap at
     * its intrinsic size.
     */
    public final Bitmap renderDrawableToBitmap(int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(this.context, drawableId);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(this.context, colorId));
            Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
            Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            Intrinsics.checkExpressionValueIsNotNull(createBitmap, "bitmap");
            return createBitmap;
        }
        throw new IllegalStateException("Can't load corners tip");
    }

    public final void clearCanvas(Canvas canvas) {
        // Colour 0 with CLEAR mode wipes every pixel to transparent, so nothing of the previous
        // frame remains.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    public final void reloadBitmap() {
        this.cornersTipBitmap = createCornersTipBitmap();
    }

    /**
     * From HIDE_ALL or BOUNDARY this starts a fade-in timed by the distance still to go: at
     * progress 0.25 the duration is 0.75 × 400 = 300 ms. Leaving BOUNDARY also stops the boundary
     * being drawn.
     */
    public final void show() {
        switch (this.state) {
            case HIDE_ALL:
            case BOUNDARY:
                lastFrameTime = currentTime();
                animationDuration = (long) ((1.0f - this.progress) * HIDE_DURATION_MS);
                animatingIn = true;
                this.state = State.CORNERS_TIP;
                return;
            case CORNERS_TIP:
                // Already showing: the running animation is left as it is.
                this.state = State.CORNERS_TIP;
                return;
            default:
                throw new IllegalStateException("Unknown state");
        }
    }

    public final void startAnimationOut() {
        this.lastFrameTime = currentTime();
        // Duration is proportional to the current opacity, so the fade speed stays constant: fully
        // visible takes 400 ms, half visible takes 200 ms.
        this.animationDuration = (long) (this.progress * HIDE_DURATION_MS);
        this.animatingIn = false;
    }

    public final void hide() {
        switch (this.state) {
            // No fade-out is started here; leaving BOUNDARY only stops the boundary being drawn.
            case HIDE_ALL:
            case BOUNDARY:
                this.state = State.HIDE_ALL;
                return;
            case CORNERS_TIP:
                startAnimationOut();
                this.state = State.HIDE_ALL;
                return;
            default:
                throw new IllegalStateException("Unknown state");
        }
    }

    /**
     * The path goes TL→TR→BR→BL→TL, so the outline does not cross itself. The fill is drawn before
     * the stroke so that the opaque edge sits on top. The shared path is reset on each call.
     */
    public final void drawRegion(CornerPoints cornerPoints, Canvas canvas) {
        this.path.reset();
        this.path.moveTo((float) cornerPoints.getTopLeft().x, (float) cornerPoints.getTopLeft().y);
        this.path.lineTo((float) cornerPoints.getTopRight().x, (float) cornerPoints.getTopRight().y);
        this.path.lineTo((float) cornerPoints.getBottomRight().x, (float) cornerPoints.getBottomRight().y);
        this.path.lineTo((float) cornerPoints.getBottomLeft().x, (float) cornerPoints.getBottomLeft().y);
        this.path.lineTo((float) cornerPoints.getTopLeft().x, (float) cornerPoints.getTopLeft().y);
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
    }

    /**
     * Capped at 1 once the morph ends. For example, 75 ms after startTime the fraction is 75 / 150
     * = 0.5.
     */
    public final float animationFraction() {
        return Math.min(1.0f, ((float) (currentTime() - this.startTime)) / ((float) SHOW_DURATION_MS));
    }

    /**
     * alpha is a 0 to 1 fraction, scaled to 0 to 255 and truncated.
     */
    public final int colorWithAlpha(float alpha, int color) {
        return Color.argb((int) (alpha * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
    }

    public final int lerpInt(int start, int end, float progress) {
        return Math.round((((float) start) * (1.0f - progress)) + (((float) end) * progress));
    }

    public final Point interpolatePoint(Point from, Point to, float progress) {
        return new Point(lerpInt(from.x, to.x, progress), lerpInt(from.y, to.y, progress));
    }

    /**
     * Wall-clock milliseconds; every timing field in this class uses this clock.
     */
    public final long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Order matters: clear, then the tips, then the boundary on top. The boundary is drawn only in
     * BOUNDARY state.
     */
    public final void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        clearCanvas(canvas);
        drawCornerTipBitmaps(canvas);
        if (this.state == State.BOUNDARY) {
            drawInterpolatedBoundary(canvas);
        }
    }

    public final void setBoundary(BoundaryData boundaryData) {
        Intrinsics.checkParameterIsNotNull(boundaryData, "boundaryData");
        // The corners are scaled from the source size to the fixed canvas size.
        CornerPoints fittedBoundary = BoundaryScaler.fitBoundary(boundaryData.getCorners(), boundaryData.getSourceSize(), new Size(this.canvasWidth, this.canvasHeight));
        switch (this.state) {
            // From HIDE_ALL, from and to are the same shape, so it appears at once without a
            // morph.
            case HIDE_ALL:
                this.fromRegion = fittedBoundary;
                this.toRegion = fittedBoundary;
                this.startTime = currentTime();
                this.state = State.BOUNDARY;
                return;
            // Morphs from the shape currently shown, or from the target itself if no boundary
            // frame has been drawn yet.
            case BOUNDARY:
                CornerPoints cornerPoints = this.currentRegion;
                if (cornerPoints == null) {
                    cornerPoints = fittedBoundary;
                }
                this.fromRegion = cornerPoints;
                this.toRegion = fittedBoundary;
                this.startTime = currentTime();
                this.state = State.BOUNDARY;
                return;
            // Starts the tips fading out and shows the new boundary immediately, without a morph.
            case CORNERS_TIP:
                this.fromRegion = fittedBoundary;
                startAnimationOut();
                this.toRegion = fittedBoundary;
                this.startTime = currentTime();
                this.state = State.BOUNDARY;
                return;
            default:
                throw new IllegalStateException("Unknown state");
        }
    }

    /**
     * Recolours the paints and rebuilds the tip bitmap, which can throw as in the constructor.
     */
    public final void setSettings(CornersTipSettings cornersTipSettings) {
        Intrinsics.checkParameterIsNotNull(cornersTipSettings, "settings");
        this.settings = cornersTipSettings;
        updateColors();
        reloadBitmap();
    }
}
