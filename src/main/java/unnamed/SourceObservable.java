/*
 * SourceObserver relays onError and onComplete from the completable to the downstream and forwards
 * disposal to the upstream handle. It also acts as an always-empty queue, so a fusing downstream
 * never receives items.
 */
package unnamed;

/**
 * Wraps a CompletableSource so it can be subscribed as an Observable; it emits no items.
 */
public final class SourceObservable<T> extends Observable<T> {
    public final CompletableSource source;

    public SourceObservable(CompletableSource nVar) {
        this.source = nVar;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> cVar) {
        this.source.subscribe(new SourceObserver(cVar));
    }

    static final class SourceObserver extends UnofferableQueue<Void> implements TrackingObserver {
        public final ItemObserver<?> downstream;
        public Disposable upstream;

        public SourceObserver(ItemObserver<?> cVar) {
            this.downstream = cVar;
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable bVar) {
            // upstream is stored before the downstream sees this observer, so isDisposed and
            // dispose calls made after that find it set.
            if (DisposableHelper.validate(this.upstream, bVar)) {
                this.upstream = bVar;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void clear() {
        }

        @Override
        public int requestFusion(int i) {
            // Only the bit with value 2 is granted: a request of 3 gives 2, and a request of 1
            // gives 0.
            return i & 2;
        }

        @Override
        public boolean isEmpty() {
            // The queue never holds items: isEmpty is always true and poll always returns null.
            return true;
        }

        @Override
        public Void poll() throws Exception {
            return null;
        }
    }
}
