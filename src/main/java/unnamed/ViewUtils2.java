/*
 * Two visibility modes: GONE through ViewUtils, and INVISIBLE here. setVisibleOrInvisible inverts
 * its flag and passes it to setInvisible.
 */
package unnamed;

import android.view.View;

/**
 * View visibility helpers of the gallery and onboarding lists.
 */
public final class ViewUtils2 {
    /** Shows the view, or takes it out of the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        // Same GONE behaviour as ViewUtils.setVisible, including its null check.
        ViewUtils.setVisible(view, visible);
    }

    /** Hides the view but keeps its place in the layout (INVISIBLE), or shows it. */
    public static void setInvisible(View view, boolean invisible) {
        Intrinsics.checkParameterIsNotNull(view, "$this$invisible");
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /** Shows the view, or hides it keeping its place in the layout. */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        // Inverted because setInvisible's flag means hidden: visible true gives invisible false,
        // which is VISIBLE.
        setInvisible(view, !visible);
    }
}
