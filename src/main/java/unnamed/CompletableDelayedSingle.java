/*
 * Delays subscribing to a single until a completable has finished. Subscribing subscribes only the
 * completable, through an inner observer that also serves as the downstream's disposable. When the
 * completable completes, that observer subscribes the single with a forwarding observer built from
 * itself and the downstream. A completable error goes straight downstream, and the single is then
 * never subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source single only after the other completable has completed.
 */
public final class CompletableDelayedSingle<T> extends Single<T> {
    public final SingleSource<T> source;
    public final CompletableSource other;

    /**
     * Stores the completable's Disposable in its own atomic reference, so dispose and isDisposed
     * act on whatever it holds.
     */
    static final class CompletionObserver<T> extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        public static final long serialVersionUID = -8565274649390031272L;
        public final SingleObserver<? super T> downstream;
        public final SingleSource<T> source;

        public CompletionObserver(SingleObserver<? super T> actual, SingleSource<T> source) {
            this.downstream = actual;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets onSubscribe only when setOnce succeeds, so a repeated subscription
            // does not signal it twice.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // This is the only place the single is subscribed, so nothing from the source starts
            // before the completable completes.
            this.source.subscribe(new ForwardingSingleObserver<>(this, this.downstream));
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    public CompletableDelayedSingle(SingleSource<T> source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.other.subscribe(new CompletionObserver<>(observer, this.source));
    }
}
