/*
 * Runs the Runnable synchronously on the subscribing thread at each subscription, then signals
 * completion or the thrown error.
 */
package unnamed;

/**
 * A {@link Completable} that runs the given {@link Runnable} when subscribed.
 */
public final class RunnableCompletable extends Completable {

    public final Runnable runnable;

    public RunnableCompletable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        // The disposable is handed over before running so the observer can dispose it. If it then
        // reports disposed, the terminal signal is skipped, and throwIfFatal rethrows fatal errors
        // instead of reporting them.
        Disposable disposable = Disposables.noop();
        observer.onSubscribe(disposable);
        try {
            runnable.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!disposable.isDisposed()) {
                observer.onError(ex);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
