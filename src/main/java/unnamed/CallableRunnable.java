package unnamed;

/**
 * Runs the wrapped function as an {@link Action}.
 */
public final class CallableRunnable implements Action {
    /**
     * Called on every run; its return value is discarded.
     */
    public final Function0 callable;

    public CallableRunnable(Function0 callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        callable.invoke();
    }
}
