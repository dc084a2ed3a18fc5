/*
 * A Maybe built from a ThrowingEmitter callback: each subscribe gets its own Emitter, handed to
 * the observer first and then to the callback. The Emitter's AtomicReference slot becomes DISPOSED
 * on the first terminal call. So only one of onSuccess, onError or onComplete ever reaches the
 * downstream, and any Disposable held in that slot is disposed afterwards.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a ThrowingEmitter for each subscriber with an emitter that passes on the first terminal
 * signal only.
 */
public final class MaybeCreate<T> extends Maybe<T> {
    public final ThrowingEmitter<T> source;

    public MaybeCreate(ThrowingEmitter<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Emitter<T> parent = new Emitter<T>(observer);
        // onSubscribe comes before the callback runs, so the observer can dispose even during
        // emission.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A throw from the callback becomes the error signal. If a terminal signal already
            // went out, onError returns false and the throw goes to RxPlugins.onError instead.
            if (!parent.onError(ex)) {
                RxPlugins.onError(ex);
            }
        }
    }

    static final class Emitter<T> extends AtomicReference<Disposable> implements ResultObserver<T>, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;

        final MaybeObserver<? super T> downstream;

        Emitter(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSuccess(T value) {
            // The plain read skips the atomic write once terminated, and getAndSet then settles
            // races, since only one caller can see a non-DISPOSED previous value. Example: after
            // onSuccess, a later onComplete finds DISPOSED and does nothing.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        if (value == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        // d is null when nothing was ever stored in the slot.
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
            if (t == null) {
                // A null Throwable is replaced, so downstream always gets a non-null error.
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
        public void onComplete() {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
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
    }
}
