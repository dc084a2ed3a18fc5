/*
 * Static view helpers: visibility switched between VISIBLE and GONE, redraw requests on the
 * current thread or from any thread, and a bounds setter that hands off to ViewUtils3.
 */
package unnamed;

import android.view.View;

/**
 * View extensions of the app's Kotlin helpers.
 */
public final class ViewUtils {
    /** Shows the view, or takes it out of the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        // The null check runs before view is used.
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void invalidateView(View view) {
        // Redraws only when called on the view's UI thread, unlike postInvalidate below.
        view.invalidate();
    }

    /** Redraws the view from any thread. */
    public static void postInvalidate(View view) {
        view.postInvalidate();
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Hands off to ViewUtils3, so both names set the four edges the same way.
        ViewUtils3.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
