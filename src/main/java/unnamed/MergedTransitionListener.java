/*
 * A transition listener that, when the merged transition starts, calls owner.excludeTargets for
 * each non-null transition with its list of views, passing null as the last argument. It pairs
 * enter with enteringViews, overall with exitingViews and the shared element transition with
 * sharedElementsIn. The other callbacks do nothing, so all of its work happens at start.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Once the merged transition has started, the enter, exit and shared element transitions let go
 * of the views they were given as targets, so they no longer hold them.
 */
public class MergedTransitionListener implements Transition.TransitionListener {
    public final ViewTransitionImpl owner;
    /**
     * Any of the three transitions may be null, and a null one is skipped at start.
     */
    public final Object enter;
    public final ArrayList<View> exitingViews;
    public final Object sharedElementTransition;
    public final ArrayList<View> sharedElementsIn;
    public final Object overall;
    public final ArrayList<View> enteringViews;

    public MergedTransitionListener(ViewTransitionImpl owner, Object enter, ArrayList<View> exitingViews,
            Object sharedElementTransition, ArrayList<View> sharedElementsIn, Object overall, ArrayList<View> enteringViews) {
        this.owner = owner;
        this.enter = enter;
        this.exitingViews = exitingViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementsIn = sharedElementsIn;
        this.overall = overall;
        this.enteringViews = enteringViews;
    }

    /**
     * Runs on every start, so a transition that starts again repeats the calls.
     */
    @Override
    public void onTransitionStart(Transition transition) {
        if (enter != null) {
            owner.excludeTargets(enter, enteringViews, null);
        }
        if (overall != null) {
            // The overall transition is paired with the exiting views, not the entering ones.
            owner.excludeTargets(overall, exitingViews, null);
        }
        if (sharedElementTransition != null) {
            owner.excludeTargets(sharedElementTransition, sharedElementsIn, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
