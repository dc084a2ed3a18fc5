/*
 * Builds the real source lazily: each subscription calls the supplier again and subscribes the
 * observer to what it returns, so subscribers may each get a different source.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Asks the Callable for a CompletableSource for each subscriber and subscribes to it.
 */
public final class CompletableDefer extends Completable {
    public final Callable<? extends CompletableSource> completableSupplier;

    public CompletableDefer(Callable<? extends CompletableSource> completableSupplier) {
        this.completableSupplier = completableSupplier;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompletableSource c;
        try {
            c = ObjectHelper.requireNonNull(completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        c.subscribe(observer);
    }
}
