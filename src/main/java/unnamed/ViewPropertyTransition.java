/*
 * Transition that hands the target's view to an Animator and leaves setting the resource to the
 * target.
 */
package unnamed;

import android.view.View;

/**
 * A transition that animates the target's view, for example fading it in, while the resource is
 * set as usual.
 */
public class ViewPropertyTransition<R> implements Transition3<R> {
    public final Animator animator;

    public ViewPropertyTransition(Animator animator) {
        this.animator = animator;
    }

    @Override
    public boolean transition(R current, Listener adapter) {
        View view = adapter.getView();
        // A target without a view gets no animation, only the resource.
        if (view != null) {
            animator.animate(view);
        }
        return false;
    }

    /** Starts the animation of a view. */
    public interface Animator {
        void animate(View view);
    }
}
