/*
 * A Single that fails each subscriber with an error that a Callable creates at subscribe time.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Signals a Throwable returned by a Callable.
 *
 * @param <T> the value type
 */
public final class ErrorCallable<T> extends Single<T> {
	public final Callable<? extends Throwable> throwableSupplier;

	public ErrorCallable(Callable<? extends Throwable> throwableSupplier) {
		this.throwableSupplier = throwableSupplier;
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		Throwable throwable;
		try {
			throwable = Checks.checkNotNull(throwableSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
		} catch (Throwable ex) {
			throwable = ex;
			Exceptions.throwIfFatal(ex);
		}
		EmptyDisposable.error(throwable, observer);
	}

}
