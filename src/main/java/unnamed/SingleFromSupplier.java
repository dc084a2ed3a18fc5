/*
 * Turns completion of a CompletableSource into a single value. Each subscription attaches a fresh
 * SourceObserver to the source, and that observer forwards the subscription and any error
 * downstream. On completion it emits the supplier's result, or defaultValue when no supplier is
 * set.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleFromSupplier<T> extends Single<T> {
    public final CompletableSource source;
    public final Callable<? extends T> supplier;
    public final T defaultValue;

    public SingleFromSupplier(CompletableSource source, Callable<? extends T> supplier, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SourceObserver(observer));
    }

    final class SourceObserver implements CompletableObserver {
        public final SingleObserver<? super T> downstream;

        public SourceObserver(SingleObserver<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            Callable<? extends T> c = supplier;
            T v;
            // A non-null supplier takes precedence; defaultValue is used only when supplier is
            // null.
            if (c != null) {
                try {
                    v = c.call();
                } catch (Throwable ex) {
                    // throwIfFatal runs before delivery, so an error it rethrows never reaches
                    // downstream.onError.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }
            } else {
                v = defaultValue;
            }

            // Either the supplier or defaultValue can yield null, and that becomes an error, since
            // a Single cannot succeed with null.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }
}
