/*
 * Static wrapper for transition-group queries, routed through the support library's compat class.
 */
package unnamed;

import android.support.v4.view.ViewGroupCompat;
import android.view.ViewGroup;

/**
 * ViewGroup calls that transitions make.
 */
public final class ViewGroupUtils {

    /**
     * No instances; static use only.
     */
    private ViewGroupUtils() {
    }

    /**
     * True when the group moves as one unit in an activity transition.
     */
    public static boolean isTransitionGroup(ViewGroup group) {
        return ViewGroupCompat.isTransitionGroup(group);
    }
}
