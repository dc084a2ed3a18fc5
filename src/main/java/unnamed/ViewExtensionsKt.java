/*
 * Extension helper that either shows a view or makes it GONE, so it takes no layout space,
 * depending on a boolean.
 */
package unnamed;

import android.view.View;

public final class ViewExtensionsKt {
    public static final void setVisibleOrGone(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        view.setVisibility(visible ? 0 : 8);
    }
}
