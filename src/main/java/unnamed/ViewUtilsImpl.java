/*
 * View helpers used by transitions: overlays, a transition alpha layered over a saved base alpha,
 * matrix conversion between a view's local space and its root view's space, window ids and direct
 * setting of bounds. The alpha methods share one view tag: saveNonTransitionAlpha stores the base
 * alpha in it, getTransitionAlpha and setTransitionAlpha scale relative to it, and
 * clearNonTransitionAlpha removes it.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public class ViewUtilsImpl implements ViewUtilsBase {

    @Override
    public ViewOverlayBase getOverlay(View view) {
        return ViewOverlayUtils.createOverlay(view);
    }

    /**
     * With a saved base of 0.8 and a current alpha of 0.4 this reports 0.5; without a saved base
     * it returns the raw alpha.
     */
    @Override
    public float getTransitionAlpha(View view) {
        final Float savedAlpha = (Float) view.getTag(TransitionIds.save_non_transition_alpha);
        if (savedAlpha != null) {
            return view.getAlpha() / savedAlpha;
        } else {
            return view.getAlpha();
        }
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        // Inverse of getTransitionAlpha: with a saved base of 0.8, setting 0.5 writes an alpha of
        // 0.4.
        final Float savedAlpha = (Float) view.getTag(TransitionIds.save_non_transition_alpha);
        if (savedAlpha != null) {
            view.setAlpha(savedAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
        // Only the first save counts, so a second save cannot replace the base with an alpha that
        // is already scaled.
        if (view.getTag(TransitionIds.save_non_transition_alpha) == null) {
            view.setTag(TransitionIds.save_non_transition_alpha, view.getAlpha());
        }
    }

    @Override
    public void clearNonTransitionAlpha(View view) {
        // The tag is removed only while the view is VISIBLE; for an invisible or gone view the
        // saved alpha stays.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(TransitionIds.save_non_transition_alpha, null);
        }
    }

    /**
     * Recurses to the topmost View ancestor first, so the matrix is built from the root down. At
     * each level the parent's scroll is added, the view's left and top offset is subtracted, and
     * the inverse of the view's own transform is applied last. A view matrix that cannot be
     * inverted is skipped.
     */
    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());

        final Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverted = new Matrix();
            if (vm.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }

    /**
     * Mirror of transformMatrixToLocal using pre-operations: the view's own transform applies
     * first and the root's offsets last, mapping local points outward to root coordinates.
     */
    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());

        final Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    @Override
    public WindowId getWindowId(View view) {
        // Wraps the view's window token, which is null while the view is not attached to a window.
        return new WindowIdImpl(view.getWindowToken());
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
