/*
 * Static helpers for laying a view out edge to edge; the private constructor stops instantiation.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Lays a screen out behind the system bars and hands the window insets to a listener.
 */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static void setupInsets(View view) {
        // The three layout flags let content extend under the status and navigation bars while the
        // insets stay stable. requestApplyInsets then asks for a fresh insets pass, so a listener
        // set through setInsetsListener receives them.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        ViewCompat.requestApplyInsets(view);
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener::onApplyWindowInsets);
    }
}
