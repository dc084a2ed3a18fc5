/*
 * Only onTransitionEnd does work: it calls accept, which is empty here, so a subclass overrides
 * accept to act at the end. Start, cancel and pause are ignored.
 */
package unnamed;

/**
 * A transition listener that only acts when the transition ends, through accept.
 */
public class TransitionCallback implements TransitionContext.Listener {

    public void accept(TransitionContext context) {
    }

    @Override
    public void onTransitionStart(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionEnd(TransitionContext transitionContext) {
        accept(transitionContext);
    }

    @Override
    public void onTransitionCancel(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionPause(TransitionContext transitionContext) {
    }
}
