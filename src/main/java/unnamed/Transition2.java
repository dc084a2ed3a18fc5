/*
 * A single callback that receives the view whose animation has just completed.
 */
package unnamed;

import android.view.View;

/**
 * The layer above a view group in which a transition draws views that have left it; a view is
 * taken off the layer when its animation ends.
 */
public interface Transition2 {
    void onAnimationEnd(View view);
}
