/*
 * Wraps each subscriber in an OnErrorObserver that forwards onSubscribe and onSuccess unchanged
 * and, on an error, runs the consumer before passing the error on.
 */
package unnamed;

/**
 * Single that passes errors to a consumer before forwarding them downstream.
 */
public final class SingleOnErrorObservable<T> extends Single<T> {

    public final Consumer<? super Throwable> errorConsumer;

    public final SingleSource<T> source;

    public SingleOnErrorObservable(SingleSource<T> source, Consumer<? super Throwable> onError) {
        this.source = source;
        this.errorConsumer = onError;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OnErrorObserver(observer));
    }

    /**
     * Non-static, so each observer reads the enclosing errorConsumer.
     */
    final class OnErrorObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public OnErrorObserver(SingleObserver<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                // The consumer runs before downstream sees the error.
                errorConsumer.accept(throwable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the consumer throws, downstream gets a CompositeException holding both the
                // original error and the consumer's; fatal throwables are rethrown by throwIfFatal
                // instead.
                throwable = new CompositeException(throwable, e);
            }
            downstream.onError(throwable);
        }
    }

}
