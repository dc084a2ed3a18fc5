/*
 * Deferred step of a fragment transition that captures the shared elements and then retargets the
 * transition when run. All inputs come in through the constructor. run changes the given
 * transitioningViews list and epicenter Rect in place, so the caller sees the results through
 * those objects. TransitionUtils does the capture, configures the fragments and chooses the
 * epicenter view, while transitionImpl replaces targets and measures screen bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public final class TransitionRunnable implements Runnable {

    public final Rect epicenter;
    public final Object enterTransition;
    public final ViewTransitionImpl transitionImpl;
    public final Map2 sharedElements;
    public final Object transition;
    public final TransitionUtils.Info info;
    public final ArrayList transitioningViews;
    /**
     * Holds the fragmentContainer constructor argument; it is appended to transitioningViews after
     * the captured views.
     */
    public final View nonExistentView;
    public final Fragment2 fromFragment;
    public final Fragment2 toFragment;
    public final boolean isPop;
    public final ArrayList enteringViews;

    public TransitionRunnable(ViewTransitionImpl impl, Map2 sharedElements, Object transition, TransitionUtils.Info info, ArrayList transitioningViews, View fragmentContainer, Fragment2 fromFragment, Fragment2 toFragment, boolean isPop, ArrayList enteringViews, Object enterTransition, Rect epicenter) {
        this.transitionImpl = impl;
        this.sharedElements = sharedElements;
        this.transition = transition;
        this.info = info;
        this.transitioningViews = transitioningViews;
        this.nonExistentView = fragmentContainer;
        this.fromFragment = fromFragment;
        this.toFragment = toFragment;
        this.isPop = isPop;
        this.enteringViews = enteringViews;
        this.enterTransition = enterTransition;
        this.epicenter = epicenter;
    }

    @Override
    public void run() {
        Map2 captured = TransitionUtils.captureSharedElements(transitionImpl, sharedElements, transition, info);
        // Only a non-null capture map adds its views and the container view, so a null result
        // leaves transitioningViews unchanged.
        if (captured != null) {
            transitioningViews.addAll(captured.values());
            transitioningViews.add(nonExistentView);
        }
        // Fragments are configured whether or not anything was captured, and a null map is passed
        // through as is.
        TransitionUtils.configureFragments(fromFragment, toFragment, isPop, captured, false);
        // Without a transition there are no targets to replace and no epicenter to choose, so
        // epicenter keeps whatever it held.
        if (transition != null) {
            transitionImpl.replaceTargets(transition, enteringViews, transitioningViews);
            View view = TransitionUtils.findEpicenterView(captured, info, enterTransition, isPop);
            if (view != null) {
                // Writes the chosen view's on-screen bounds into the shared epicenter Rect passed
                // in, which is how the result leaves this runnable.
                transitionImpl.getBoundsOnScreen(view, epicenter);
            }
        }
    }
}
