/*
 * Wraps a downstream ItemObserver. onNext and onComplete are synchronized, and onError is guarded
 * by the same lock, so signals reach the downstream one at a time. The done flag, set under that
 * lock, ends delivery after the first terminal signal. The upstream Disposable arrives in
 * onSubscribe, and dispose and isDisposed forward to it, so they need onSubscribe to have run
 * first.
 */
package unnamed;

/**
 * Passes on the signals of an observer that may be called from several threads one at a time,
 * and nothing after the first terminal event.
 */
public final class SerializedObserver<T> implements ItemObserver<T>, Disposable {
    final ItemObserver<? super T> downstream;
    Disposable upstream;
    boolean done;

    public SerializedObserver(ItemObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate compares the current upstream with the new one, so only the first valid
        // subscription is stored and passed on.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // The downstream receives this wrapper rather than the raw upstream, so its dispose
            // calls go through here.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public synchronized void onNext(T t) {
        // Items that arrive after a terminal signal are dropped silently.
        if (done) {
            return;
        }
        if (t == null) {
            // A null item cancels the upstream and then ends the stream with an error. onError
            // takes the same lock again, which Java's reentrant monitors allow.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        synchronized (this) {
            if (!done) {
                // Set before the downstream call, so a second onError or onComplete made during
                // that call is already rejected.
                done = true;
                downstream.onError(t);
                return;
            }
        }
        // A second error is not dropped. It goes to the global RxPlugins handler, outside the
        // lock.
        RxPlugins.onError(t);
    }

    @Override
    public synchronized void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }
}
