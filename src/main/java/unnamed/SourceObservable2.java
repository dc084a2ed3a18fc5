/*
 * Each subscription wraps the downstream subscriber in a ForwardingSubscriber, which keeps the
 * upstream Disposable and hands itself to the downstream as its Subscription.
 */
package unnamed;

/**
 * Adapts an Observable to a Flowable by forwarding every signal unchanged.
 */
public final class SourceObservable2<T> extends Flowable<T> {
    public final Observable<T> source;

    static final class ForwardingSubscriber<T> implements ItemObserver<T>, Subscription {
        public final ResultObserver2<? super T> downstream;
        public Disposable upstream;

        public ForwardingSubscriber(ResultObserver2<? super T> actual) {
            super();
            this.downstream = actual;
        }

        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
            // Cancelling disposes the Observable-side subscription stored by onSubscribe.
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is stored before the downstream sees this Subscription, so a cancel made
            // inside downstream.onSubscribe already has something to dispose.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    public SourceObservable2(Observable<T> source) {
            super();
            this.source = source;
        }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        this.source.subscribe(new SourceObservable2.ForwardingSubscriber<>(observer));
    }
}
