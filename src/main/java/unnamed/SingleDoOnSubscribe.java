/*
 * Wraps the downstream so the consumer sees the upstream's Disposable before the downstream does,
 * and uses done to suppress anything the upstream still sends after the consumer failed.
 */
package unnamed;

/**
 * Single.doOnSubscribe: the consumer sees the upstream's disposable before downstream does. If it
 * throws, the upstream is disposed and downstream gets the error instead of a value.
 */
public final class SingleDoOnSubscribe<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> downstream) {
        source.subscribe(new DoOnSubscribeObserver(downstream));
    }

    final class DoOnSubscribeObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;
        /**
         * Set only when the consumer threw; afterwards onSuccess and onError are ignored, so
         * downstream gets exactly one terminal signal.
         */
        public boolean done;

        public DoOnSubscribeObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                done = true;
                // Upstream is disposed first so it stops working; downstream still gets
                // onSubscribe before onError to keep the required call order.
                d.dispose();
                downstream.onSubscribe(d);
                downstream.onError(e);
                return;
            }
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            if (!done) {
                downstream.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                downstream.onError(e);
            }
        }
    }
}
