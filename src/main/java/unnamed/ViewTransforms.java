/*
 * Static pass-throughs that hand a matrix to the view's own transform calls; the matrix passed in
 * is the one changed, since nothing is returned.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * Moves a matrix between a view's own coordinates and the window's.
 */
public final class ViewTransforms {

    private ViewTransforms() {
    }

    public static void toGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void toLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
