/*
 * transition gets the new resource and a Listener, through which it reads the target's view and
 * current drawable and can set the drawable itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows a new resource in a target, for example by fading it in; returns false to let the target
 * set it directly.
 */
public interface Transition3<R> {
    boolean transition(R current, Listener adapter);

    /** The target's view, as far as a transition needs it. */
    interface Listener {
        View getView();

        Drawable getDrawable();

        void setDrawable(Drawable drawable);
    }
}
