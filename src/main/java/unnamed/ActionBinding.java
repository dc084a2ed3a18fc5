package unnamed;

/**
 * Callback that starts a stored transition once, when the transition it is registered on reports.
 */
public class ActionBinding extends TransitionCallback {
    public final Node visitor;
    public final TransitionContext node;

    public ActionBinding(Node visitor, TransitionContext node) {
        this.visitor = visitor;
        this.node = node;
    }

    // Starts the stored transition, then detaches this callback from the one that invoked it.
    @Override
    public void accept(TransitionContext context) {
        // Detaching after the first call means a later notification from the same context cannot
        // start the stored transition again.
        this.node.start();
        context.removeListener(this);
    }
}
