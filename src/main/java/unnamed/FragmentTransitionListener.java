/*
 * Listens for the end of a fragment's animation inside a container. On end, it finishes the
 * container's view transition and takes and clears the fragment's stored animator. If an animator
 * was pending and the view has already left the container, it asks the manager to move the
 * fragment to its state after animating.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTransitionListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final View overlayView;
    public final Fragment2 animatorHolder;
    public final FragmentManagerImpl transitionManager;

    public FragmentTransitionListener(final FragmentManagerImpl transitionManager, final ViewGroup container,
                               final View overlayView, Fragment2 animatorHolder) {
        this.transitionManager = transitionManager;
        this.container = container;
        this.overlayView = overlayView;
        this.animatorHolder = animatorHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(overlayView);
        final Animator animator = this.animatorHolder.getAnimator();
        // The animator is cleared before moveToState, so the fragment no longer holds the finished
        // animation when its state advances.
        this.animatorHolder.setAnimator(null);
        if (animator != null && container.indexOfChild(overlayView) < 0) {
            transitionManager.moveToState(this.animatorHolder,
                    this.animatorHolder.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
