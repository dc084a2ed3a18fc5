/*
 * Listener adapter whose handlers for transition start, cancel and pause are empty. Only the end
 * event does anything: it calls the two overridable hooks, both empty by default.
 */
package unnamed;

/**
 * A transition listener that acts when the transition ends: apply runs first, then
 * onEntryRemoved; subclasses override the one they need.
 */
public class Callback3 implements TransitionContext.Listener {

    public void apply(TransitionContext transitionContext) {
    }

    public void onEntryRemoved(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionStart(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionEnd(TransitionContext transitionContext) {
        // apply always finishes before onEntryRemoved runs; if apply throws, onEntryRemoved is
        // skipped.
        apply(transitionContext);
        onEntryRemoved(transitionContext);
    }

    @Override
    public void onTransitionCancel(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionPause(TransitionContext transitionContext) {
    }
}
