/*
 * Static helpers that forward transition names and window insets to ViewCompat, which picks the
 * platform call available on the running API level.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

/**
 * View calls that fragments and their transitions make, through the support library's ViewCompat.
 */
public final class FragmentUtils {

    /**
     * Never instantiated; every member is static.
     */
    private FragmentUtils() {
    }

    public static String getTransitionName(View view) {
        // Null when no transition name was set.
        return ViewCompat.getTransitionName(view);
    }

    public static void setTransitionName(View view, String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }

    /**
     * Lets the view apply the insets itself; returns what it leaves unconsumed.
     */
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
