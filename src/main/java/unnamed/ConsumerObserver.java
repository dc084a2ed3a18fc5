/*
 * Adapts a pair of consumers to SingleObserver. The AtomicReference it extends holds the upstream
 * Disposable, which is set once in onSubscribe and replaced by DisposableHelper.DISPOSED on
 * dispose or on either terminal signal. Exceptions thrown by a consumer do not propagate to the
 * caller: fatal ones are rethrown and the rest go to RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes the success value or the error to the given consumers and marks itself disposed
 * before doing so.
 * @param <T> the value type
 */
public final class ConsumerObserver<T> extends AtomicReference<Disposable>
implements SingleObserver<T>, ExportSubscription, Marker7 {

    public static final long serialVersionUID = -7012088219455310787L;
    public final Consumer<? super T> successConsumer;
    public final Consumer<? super Throwable> errorConsumer;

    public ConsumerObserver(Consumer<? super T> successConsumer, Consumer<? super Throwable> errorConsumer) {
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        // Marks the reference as disposed before the consumer runs, so isDisposed already returns
        // true from inside the consumer.
        lazySet(DisposableHelper.DISPOSED);
        try {
            successConsumer.accept(t);
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Any other failure of the consumer goes to the global
            // handler, because the stream has already ended.
            Exceptions.throwIfFatal(ex);
            RxPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            errorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Bundles the original error with the consumer's own failure, so neither one is lost.
            RxPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the DISPOSED marker counts as disposed; a live upstream Disposable held here reads
        // as not disposed.
        return get() == DisposableHelper.DISPOSED;
    }
}
