package unnamed;

import android.view.View;

/**
 * View extensions of the app's Kotlin helpers.
 */
public final class ViewUtils {
    /** Shows the view, or takes it out of the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
