package unnamed;

import android.support.v4.view.WindowInsetsCompat;

import android.view.View;

/**
 * Listener for window {@link WindowInsetsCompat} applied to a view.
 */
public interface InsetsListener {
    /**
     * Returns the insets to use for the view.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
