package unnamed;

/**
 * A callback that hands the results on to the wrapped listener, and can cancel the pending ones.
 */
public abstract class CallbackPresenter<R> implements Callback<R> {
    public final Callback<R> listener;

    public CallbackPresenter(Callback<R> listener) {
        this.listener = listener;
    }

    public abstract void clearPendingTasks();
}
