/*
 * Gives every delegate method an empty body, so calls through this delegate leave the animator and
 * its listeners as they were.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animators before API 19 can't pause: pause listeners are not kept, and pausing or resuming
 * leaves the animator running.
 */
public class AnimatorLegacy implements AnimatorDelegate {
    @Override
    public void addListener(Animator animator, AnimatorListenerAdapter listener) {
    }

    @Override
    public void start(Animator animator) {
    }

    @Override
    public void cancel(Animator animator) {
    }
}
