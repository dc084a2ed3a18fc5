/*
 * Runs the Action synchronously inside subscribe, once per subscriber, then completes the observer
 * unless d reports disposed.
 */
package unnamed;

/**
 * Runs the Action for each subscriber, then completes, or signals what it threw.
 */
public final class CompletableFromAction extends Completable {
    public final Action run;

    public CompletableFromAction(Action run) {
        this.run = run;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable d = Disposables.noop();
        observer.onSubscribe(d);
        try {
            run.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // If d reports disposed after the run, the error is not delivered and goes to
            // RxPlugins.onError instead.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxPlugins.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
