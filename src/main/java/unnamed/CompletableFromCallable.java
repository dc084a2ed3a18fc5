/*
 * Invokes the Callable synchronously on each subscribe and ignores its return value, so the
 * observer only learns whether the call returned or threw.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Calls the Callable for each subscriber, drops its result and completes, or signals what it
 * threw.
 */
public final class CompletableFromCallable extends Completable {
    public final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable d = Disposables.noop();
        observer.onSubscribe(d);
        try {
            callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // An exception raised once d reports disposed cannot be delivered, so it is handed to
            // RxPlugins.onError rather than lost.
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
