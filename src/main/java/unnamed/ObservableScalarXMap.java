/*
 * Shortcuts for sources that hold at most one value, recognised by their implementing Callable.
 * The value is read directly instead of subscribing, and a mapped result that is also a Callable
 * is emitted through a ScalarDisposable. ScalarDisposable is an AtomicInteger state machine moving
 * from START through ON_NEXT to ON_COMPLETE, or to FUSED when a consumer takes the value by
 * polling. Either way the value is delivered at most once, and a dispose made in between stops it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers for Observables that hold one value.
 */
public final class ObservableScalarXMap {
    private ObservableScalarXMap() {
    }

    /**
     * When the source holds one value (or none), maps it and subscribes the observer to the
     * result right away; true then, false when the source is no such source.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarXMapSubscribe(ObservableSource<T> source, ItemObserver<? super R> observer,
            ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        if (source instanceof Callable) {
            T t;
            try {
                // The Callable source is read synchronously inside this subscribe call. A null
                // result means the source is empty, and the observer just completes.
                t = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (t == null) {
                EmptyDisposable.complete(observer);
                return true;
            }
            ObservableSource<? extends R> r;
            try {
                r = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            // When the mapped source also holds a single value, that value is emitted directly.
            // Otherwise the observer subscribes to the mapped source as usual.
            if (r instanceof Callable) {
                R u;
                try {
                    u = ((Callable<R>) r).call();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptyDisposable.error(ex, observer);
                    return true;
                }
                if (u == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }
                ScalarDisposable<R> sd = new ScalarDisposable<R>(observer, u);
                // onSubscribe comes first so the observer can ask for fusion or dispose before
                // run. If it fused, run does nothing and the value waits for poll.
                observer.onSubscribe(sd);
                sd.run();
            } else {
                r.subscribe(observer);
            }
            return true;
        }
        // false tells the caller that the source is not a Callable and must be subscribed
        // normally.
        return false;
    }

    /**
     * Emits one value and completes, unless disposed first; a fused consumer polls the value.
     */
    public static final class ScalarDisposable<T> extends AtomicInteger implements DisposableObserver<T>, Runnable {
        private static final long serialVersionUID = 3880992722410194083L;

        /**
         * START comes before delivery, FUSED means the consumer will poll, ON_NEXT covers the
         * onNext call, and ON_COMPLETE follows delivery, taking or disposal. isDisposed treats
         * that last state as disposed.
         */
        static final int START = 0;
        static final int FUSED = 1;
        static final int ON_NEXT = 2;
        static final int ON_COMPLETE = 3;

        public final ItemObserver<? super T> observer;
        public final T value;

        public ScalarDisposable(ItemObserver<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public boolean offer(T value) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public T poll() {
            // The value is returned once: the first poll after fusion moves to ON_COMPLETE, so the
            // next poll returns null.
            if (get() == FUSED) {
                lazySet(ON_COMPLETE);
                return value;
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return get() != FUSED;
        }

        @Override
        public void clear() {
            lazySet(ON_COMPLETE);
        }

        @Override
        public void dispose() {
            set(ON_COMPLETE);
        }

        @Override
        public boolean isDisposed() {
            return get() == ON_COMPLETE;
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is accepted only when the lowest bit of mode is set, and the answer is then
            // 1. Any other request gets 0, and the value goes out through run instead.
            if ((mode & 1) != 0) {
                lazySet(FUSED);
                return 1;
            }
            return 0;
        }

        @Override
        public void run() {
            // The get() check skips the compareAndSet in the usual case. compareAndSet lets only
            // one caller deliver, and a fused or disposed state blocks delivery.
            if (get() == START && compareAndSet(START, ON_NEXT)) {
                observer.onNext(value);
                // onComplete follows only if onNext did not dispose, because a dispose inside
                // onNext sets ON_COMPLETE and so suppresses the completion.
                if (get() == ON_NEXT) {
                    lazySet(ON_COMPLETE);
                    observer.onComplete();
                }
            }
        }
    }
}
