/*
 * Builds an ImageView snapshot of a view, positioned in a scene root's coordinates, and merges
 * optional animators. snapshotView builds one matrix from the view's space to sceneRoot's space
 * and uses it to find the snapshot bounds. It then passes the same matrix to drawToBitmap, which
 * changes it, so the bounds must be taken first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TransitionUtils {

    public static View snapshotView(ViewGroup sceneRoot, View view, View childView) {
        final Matrix matrix = new Matrix();
        // Starts by undoing childView's scroll offset, so scrolled content lands where it is
        // shown.
        matrix.setTranslate(-childView.getScrollX(), -childView.getScrollY());
        ViewTransforms.toGlobal(view, matrix);
        ViewTransforms.toLocal(sceneRoot, matrix);

        final RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // The view's full width and height are mapped into sceneRoot coordinates, then rounded to
        // whole pixels for layout.
        matrix.mapRect(bounds);
        final int left = Math.round(bounds.left);
        final int top = Math.round(bounds.top);
        final int right = Math.round(bounds.right);
        final int bottom = Math.round(bounds.bottom);

        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Bitmap bitmap = drawToBitmap(view, matrix, bounds);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
        // Measured and laid out directly at those bounds, so the ImageView has a size and position
        // without a layout pass from a parent.
        imageView.measure(widthSpec, heightSpec);
        imageView.layout(left, top, right, bottom);

        return imageView;
    }

    /**
     * Returns null for a zero-size area. The matrix is changed in place: postTranslate moves the
     * bounds' top-left to the bitmap origin, then postScale shrinks everything by the size factor.
     */
    public static Bitmap drawToBitmap(View view, Matrix matrix, RectF bounds) {
        Bitmap bitmap;

        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());

        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // A 2048x1024 area has 2,097,152 pixels, giving scale 0.5 and a 1024x512 bitmap. Both
            // sides shrink by the factor, so the pixel count drops by its square.
            float scale = Math.min(1f, (1024f * 1024f) / (bitmapWidth * bitmapHeight)); // Limit bitmap size to 4MB
            bitmapWidth *= scale;
            bitmapHeight *= scale;
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);

            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(matrix);
            view.draw(canvas);
        } else {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Returns the other animator when one is null, or null when both are; an AnimatorSet playing
     * both together is built only when both exist.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        }
        if (animator2 == null) {
            return animator1;
        }
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        return set;
    }
}
