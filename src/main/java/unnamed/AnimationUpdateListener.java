/*
 * Single-method callback that is handed a View when an animation update is reported.
 */
package unnamed;

import android.view.View;

public interface AnimationUpdateListener {
    void onAnimationUpdate(View view);
}
