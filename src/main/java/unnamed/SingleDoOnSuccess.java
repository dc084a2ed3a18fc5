/*
 * Wraps a SingleSource so the consumer runs on each success value before the value is forwarded.
 * The inner observer passes onSubscribe and onError straight through.
 */
package unnamed;

public final class SingleDoOnSuccess<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super T> onSuccessConsumer;

    public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> downstream) {
        source.subscribe(new DoOnSuccessObserver(downstream));
    }

    final class DoOnSuccessObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            try {
                // If the consumer throws, the error replaces the success after the throwIfFatal
                // check: downstream receives onError and never onSuccess.
                onSuccessConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
