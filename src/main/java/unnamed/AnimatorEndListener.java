/*
 * Passes the end of an animator to the callback, together with the view it was created with.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewAnimationHelper parent;
    public final Transition2 callback;
    public final View view;

    public AnimatorEndListener(ViewAnimationHelper parent, Transition2 callback, View view) {

        super();

        this.parent = parent;
        this.callback = callback;
        this.view = view;


    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Only the end event is forwarded; the other Animator events keep the adapter's default
        // handling.
        callback.onAnimationEnd(view);

    }
}
