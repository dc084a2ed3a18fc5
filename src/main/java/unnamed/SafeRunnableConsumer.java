package unnamed;

public final class SafeRunnableConsumer extends AtomicDisposable<ThrowingAction> {

    public static final long serialVersionUID = -8219729196779211169L;

    /**
     * Creates the disposable holding the given action.
     * @param initialValue the action to run on disposal
     */
    public SafeRunnableConsumer(ThrowingAction initialValue) {
        super(initialValue);
    }
    @Override
    public void onDisposed(ThrowingAction resource) {
        // Any throwable from the action goes through ExceptionHelper.wrapOrThrow and is rethrown,
        // so disposal never swallows it.
        try {
            resource.run();
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
