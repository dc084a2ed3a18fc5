/*
 * Sits between an upstream Disposable and a downstream ItemObserver, and hands itself to the
 * downstream as a queue-style DisposableObserver. onSubscribe accepts one upstream and keeps it as
 * the queue when it implements DisposableObserver. It then runs beforeDownstream, subscribes the
 * downstream and runs afterDownstream. The done flag lets only the first terminal event through,
 * and requestUpstreamFusion records any granted mode in sourceMode.
 */
package unnamed;

public abstract class BasicFuseableObserver<T, R> implements ItemObserver<T>, DisposableObserver<R> {
    public Disposable upstream;
    public DisposableObserver<T> queue;
    public boolean done;
    public int sourceMode;
    public final ItemObserver<? super R> downstream;

    public BasicFuseableObserver(ItemObserver<? super R> actual) {
        this.downstream = actual;
    }

    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        this.upstream.dispose();
        onError(t);
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof DisposableObserver) {
                // When upstream does not implement DisposableObserver, queue stays null, and
                // requestUpstreamFusion then returns 0 without asking anything.
                this.queue = (DisposableObserver) disposable;
            }
            // A subclass can return false from beforeDownstream to keep the downstream
            // unsubscribed; afterDownstream then does not run either.
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
                afterDownstream();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean offer(R r) {
        // The downstream may only drain this queue, so every offer throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    public final int requestUpstreamFusion(int mode) {
        FusedQueue fuseableQueue = this.queue;
        // Fusion is refused when the requested mode crosses an async boundary (flag 4).
        if (fuseableQueue != null && (mode & 4) == 0) {
            int requestFusion = fuseableQueue.requestFusion(mode);
            // A result of 0 leaves sourceMode unchanged. For example, requesting mode 1 and being
            // granted 1 sets sourceMode to 1, while mode 6 has bit 4 set and returns 0 without
            // asking the queue.
            if (requestFusion != 0) {
                this.sourceMode = requestFusion;
            }
            return requestFusion;
        }
        return 0;
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            // An error that arrives after a terminal event cannot go downstream, so it is passed
            // to RxPlugins.onError instead.
            RxPlugins.onError(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }

    public void afterDownstream() {
    }

    public boolean beforeDownstream() {
        return true;
    }
}
