package unnamed;

/**
 * Helper presenter that notifies callback on specific executor.
 *
 * @param <R> The value type of notified value.
 */
public final class Presenter<R> extends CallbackPresenter<R> {

    public final RunnableExecutor executor;

    public Runnable successTask;
    public Runnable failureTask;

    public Presenter(RunnableExecutor executor, Callback<R> callback) {
        super(callback);

        this.executor = executor;
    }

    /**
     * Takes the last success and failure tasks back from the executor, if held, then clears them so
     * the next call removes nothing.
     */
    @Override
    public void clearPendingTasks() {
        if (this.successTask != null) {
            this.executor.remove(this.successTask);
            this.successTask = null;
        }

        if (this.failureTask != null) {
            this.executor.remove(this.failureTask);
            this.failureTask = null;
        }
    }

    @Override
    public void onError(int sequence, Exception throwable) {
        // The task is kept for clearPendingTasks. Only the latest error task is held.
        this.failureTask = new ErrorDispatchTask(this, sequence, throwable);
        this.executor.execute(this.failureTask);
    }

    @Override
    public void onSuccess(R result) {
        // The task is kept for clearPendingTasks. Only the latest result task is held.
        this.successTask = new SuccessRunnable(this, result);
        this.executor.execute(this.successTask);
    }
}
