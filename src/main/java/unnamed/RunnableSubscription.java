/*
 * Wraps a Runnable as a disposable. release receives the held Runnable and runs it on the calling
 * thread.
 */
package unnamed;

/**
 * Runs its Runnable once, when disposed.
 */
public final class RunnableSubscription extends AtomicDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableSubscription(Runnable value) {
        super(value);
    }

    @Override
    public void release(Runnable value) {
        value.run();
    }
}
