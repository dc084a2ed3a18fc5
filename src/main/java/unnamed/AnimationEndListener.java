/*
 * Reports an animation's end to its TransitionContext, then detaches from that animator so a later
 * run of it will not report again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final TransitionContext owner;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.onAnimationFinished();
        animator.removeListener((Animator.AnimatorListener)this);
    }

    public AnimationEndListener(TransitionContext owner) {
        this.owner = owner;
    }
}
