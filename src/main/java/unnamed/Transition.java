package unnamed;

import android.view.ViewGroup;

/**
 * Captures view values and computes a value for a pair of captured start and end states.
 */
public abstract class Transition {

    /**
     * Captures the property values this transition needs into the given holder.
     *
     * @param transitionValues The holder for any values that the Transition wishes to store.
     */
    public abstract void captureValues(TransitionValues transitionValues);

    /**
     * Computes a value for the given scene root, transition context and captured values.
     *
     * @param sceneRoot         The root of the affected view hierarchy.
     * @param transitionContext The transition context.
     * @param startValues       The captured start values.
     * @param endValues         The captured end values.
     */
    public abstract long createAnimator(ViewGroup sceneRoot, TransitionContext transitionContext,
                                        TransitionValues startValues, TransitionValues endValues);

    /**
     * Returns the names of the properties that this transition cares about.
     */
    public abstract String[] getTransitionProperties();
}
