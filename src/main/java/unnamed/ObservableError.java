/*
 * Fails each subscriber at once with an error built for that subscription, because the supplier is
 * called again inside every subscribeActual.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Fails each subscriber with the error that the Callable returns.
 */
public final class ObservableError<T> extends Observable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ObservableError(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        Throwable error;
        try {
            // If the supplier throws, or its null result is rejected by requireNonNull, the
            // subscriber gets that thrown error instead. throwIfFatal still lets fatal errors
            // escape.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            error = t;
        }
        EmptyDisposable.error(error, observer);
    }
}
