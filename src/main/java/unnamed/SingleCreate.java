/*
 * Runs the given SingleOnSubscribe once per subscriber, handing it an Emitter that the observer
 * also holds as its Disposable. The Emitter's own AtomicReference doubles as the terminal flag:
 * the first onSuccess or onError swaps in DISPOSED, so later signals find it and stop, and a
 * resource stored through setDisposable is disposed right after the downstream call. A throw from
 * the source is routed to the emitter as an error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a SingleOnSubscribe for each subscriber with an emitter that passes on the first signal
 * only.
 */
public final class SingleCreate<T> extends Single<T> {
    public final SingleOnSubscribe<T> source;

    public SingleCreate(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Emitter<T> parent = new Emitter<T>(observer);
        // onSubscribe comes before the source runs, so the observer can dispose before any signal
        // is produced.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // If the emitter had already terminated, onError hands this exception to RxPlugins
            // instead of dropping it.
            parent.onError(ex);
        }
    }

    static final class Emitter<T> extends AtomicReference<Disposable> implements SingleEmitter<T>, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;

        final SingleObserver<? super T> downstream;

        Emitter(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            setDisposable(d);
        }

        @Override
        public void onSuccess(T value) {
            // The plain get() skips the atomic swap when already terminal; getAndSet then lets
            // only one of two racing signals see a value other than DISPOSED.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        // A null value is turned into an error for downstream rather than passed
                        // on.
                        if (value == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        // d is null when setDisposable was never called.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error arriving after a value or an earlier error goes to the global handler.
            if (!tryOnError(t)) {
                RxPlugins.onError(t);
            }
        }

        @Override
        public boolean tryOnError(Throwable t) {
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
        public void setDisposable(Disposable d) {
            DisposableHelper.set(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Terminal signals also leave DISPOSED in the reference, so this reports true once a
            // value or error was sent.
            return DisposableHelper.isDisposed(get());
        }
    }
}
