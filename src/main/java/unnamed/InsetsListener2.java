/*
 * Window-insets listener for a ScrimInsetsFrameLayout: stores the system window insets in the
 * host's mInsets, notifies the host, decides whether it must draw, and consumes the insets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class InsetsListener2 implements InsetsListener {

    public final ScrimInsetsFrameLayout host;

    public InsetsListener2(ScrimInsetsFrameLayout host) {
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

        WindowInsetsCompat compat = insets;

        // Created once and then reused on each callback.
        if (host.mInsets == null) {
            host.mInsets = new Rect();
        }

        host.mInsets.set(compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(),
                compat.getSystemWindowInsetRight(), compat.getSystemWindowInsetBottom());
        host.onInsetsChanged(insets);
        // The host draws only when there are system insets and a foreground to paint into them;
        // otherwise drawing is skipped.
        host.setWillNotDraw(!compat.hasSystemWindowInsets() || host.mInsetForeground == null);

        ViewUtils.postInvalidate(host);

        // Consumed so the insets do not reach the host's children.
        return compat.consumeSystemWindowInsets();
    }
}
