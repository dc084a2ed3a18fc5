/*
 * Maps the delegate calls onto the platform pause/resume API. Listeners are registered as pause
 * listeners, start pauses the animator, and cancel resumes it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * To allow interfacing with platform-provided animators.
 */
public class AnimatorApi19 implements AnimatorDelegate {

    @Override
    public void addListener(Animator animator, AnimatorListenerAdapter listener) {
        animator.addPauseListener(listener);
    }

    @Override
    public void start(Animator animator) {
        animator.pause();
    }

    @Override
    public void cancel(Animator animator) {
        animator.resume();
    }
}
