/*
 * Exposes the root view below which a holder's views are found.
 */
package unnamed;

import android.view.View;

/**
 * A holder of an inflated layout whose views are looked up (and cached) below its container view.
 */
public interface LayoutContainer {
    View getContainerView();
}
