package unnamed;

public final class SafeRunnableConsumer extends AtomicDisposable<Action> {

    public static final long serialVersionUID = -8219729196779211169L;

    /**
     * Creates the disposable holding the given action.
     * @param initialValue the action to run on disposal
     */
    public SafeRunnableConsumer(Action initialValue) {
        super(initialValue);
    }
    @Override
    public void release(Action resource) {
        // Any throwable from the action goes through Exceptions.propagate and is rethrown,
        // so disposal never swallows it.
        try {
            resource.run();
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
