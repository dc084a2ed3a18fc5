/*
 * Lets a ThrowingConsumer drive a CompletableObserver through an emitter that is also the
 * observer's disposable. The emitter keeps one Disposable in its reference and swaps in
 * DisposableHelper.DISPOSED on the first terminal call. Whichever of onComplete, onError or
 * dispose gets there first wins, and later calls do nothing. An exception thrown by the consumer
 * becomes an error signal while the emitter is open and otherwise goes to RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a ThrowingConsumer for each subscriber with an emitter that passes on the first terminal
 * signal only.
 */
public final class CompletableCreate extends Completable {
    public final ThrowingConsumer source;

    public CompletableCreate(ThrowingConsumer source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Emitter parent = new Emitter(observer);
        // onSubscribe comes before the consumer runs, so the observer can dispose before anything
        // is emitted.
        observer.onSubscribe(parent);
        try {
            source.accept(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // false means a terminal signal or dispose came first, so the exception cannot reach
            // the observer and is handed to RxPlugins rather than dropped.
            if (!parent.onError(ex)) {
                RxPlugins.onError(ex);
            }
        }
    }

    /**
     * Extends AtomicReference so that the held resource and the terminated state share one field;
     * DISPOSED in it means terminated or disposed.
     */
    static final class Emitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;

        final CompletableObserver downstream;

        Emitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            // The plain get is a cheap early exit; the getAndSet below is what picks the single
            // winner when two threads terminate at once.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        // d is what the reference held before termination, null when it was still
                        // empty; it is disposed even when the downstream callback throws.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        /** Signals the error unless a terminal signal went first; false then. */
        @Override
        public boolean onError(Throwable t) {
            // A null error is replaced with a NullPointerException, so the downstream never
            // receives null.
            if (t == null) {
                t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onError(t);
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
