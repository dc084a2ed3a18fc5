/*
 * Calls the Callable on the subscribing thread for each subscriber; the no-op Disposable only
 * records whether the observer disposed, and every signal is skipped once it has.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Calls the Callable for each subscriber and signals its result, or what it threw.
 */
public final class SingleFromCallable<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Disposable d = Disposables.noop();
        observer.onSubscribe(d);
        // Disposing inside onSubscribe means the callable is never called.
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            // A null result counts as a failure with this message.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                // After dispose the exception is not lost but goes to RxPlugins.
                RxPlugins.onError(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
