/*
 * Turns each signal from the source into a Notification item. Values are wrapped as they arrive,
 * and an error becomes an item followed by completion. As a result, downstream sees an onError
 * call only if handing over that error item itself throws.
 */
package unnamed;

public final class ObservableMaterialize<T> extends Observable<Notification<T>> {
    public final Observable<T> source;

    public ObservableMaterialize(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ItemObserver<? super Notification<T>> observer) {
        source.subscribe(new MaterializeSubscriber<>(observer));
    }

    private static class MaterializeSubscriber<R> implements ItemObserver<R> {
        public final ItemObserver<? super Notification<R>> downstream;

        public MaterializeSubscriber(ItemObserver<? super Notification<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Passes the source's disposable through unchanged, so disposing downstream cancels
            // the source.
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(Notification.createOnNext(t));
        }

        @Override public void onError(Throwable error) {
            try {
                downstream.onNext(Notification.<R>createOnError(error));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            // Completion follows the error item so the stream still ends.
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
