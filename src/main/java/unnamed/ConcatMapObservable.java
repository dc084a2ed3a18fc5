/*
 * Maps each upstream item to an inner ObservableSource and relays the inner sources' items
 * downstream one source at a time, in upstream order. subscribeActual picks one of two
 * coordinators. ConcatMainObserver ends the whole stream on the first error. FlatMapMainObserver
 * collects errors and reports them from its drain loop. Both queue upstream items and subscribe
 * the next inner source only after the current one ends. Both serialize their work through a drain
 * loop guarded by the AtomicInteger they extend, which acts as a work-in-progress counter.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapObservable<T, U> extends UpstreamOperator<T, U> {
    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper;
    public final ErrorMode errorMode;
    public final int bufferSize;

    public ConcatMapObservable(ObservableSource<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper,
            int bufferSize, ErrorMode errorMode) {
        super(source);
        this.mapper = mapper;
        this.errorMode = errorMode;
        // The buffer size is clamped to at least 8: a requested 2 becomes 8, while 16 stays 16.
        this.bufferSize = Math.max(8, bufferSize);
    }

    @Override
    public void subscribeActual(ItemObserver<? super U> t) {
        // When this helper handles the source directly it returns true, and the queued path below
        // is skipped.
        if (ObservableScalarXMap.tryScalarXMapSubscribe(source, t, mapper)) {
            return;
        }
        // IMMEDIATE wraps the downstream in SerializedObserver because ConcatInnerObserver signals
        // errors downstream directly while the main observer may be signalling too.
        if (errorMode == ErrorMode.IMMEDIATE) {
            SerializedObserver s = new SerializedObserver<>(t);
            source.subscribe(new ConcatMainObserver<>(s, mapper, bufferSize));
        } else {
            // Every other mode uses FlatMapMainObserver, and delayErrors is true only for END. Any
            // other mode still stops at the first error, but only once the drain loop runs again
            // between inner sources.
            source.subscribe(new FlatMapMainObserver<>(t, mapper, bufferSize, errorMode == ErrorMode.END));
        }
    }

    /**
     * Coordinator for the non-immediate modes. The inherited integer counts pending drain
     * requests. innerActive marks that an inner source is subscribed, which holds off polling the
     * next upstream item until that source ends.
     */
    static final class FlatMapMainObserver<T, R> extends AtomicInteger implements ItemObserver<T>, Disposable {
        public static final long serialVersionUID = -6951100001833242599L;
        public final ItemObserver<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;
        public final int maxConcurrency;
        public final boolean delayErrors;
        public final FlatMapInnerObserver<R> inner;
        public final ErrorCollector errors;
        /**
         * Either a local SpscLinkedQueue or, when fusion succeeds, the upstream itself acting as
         * the queue.
         */
        public SimpleQueue<T> queue;
        public Disposable upstream;
        public volatile boolean done;
        public volatile boolean cancelled;
        public volatile boolean innerActive;

        /**
         * Fusion mode agreed with the upstream: 0 none, 1 synchronous, 2 asynchronous.
         */
        public int sourceMode;

        public FlatMapMainObserver(ItemObserver<? super R> actual,
                ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper, int maxConcurrency, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.inner = new FlatMapInnerObserver<>(actual, this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof DisposableObserver) {
                    @SuppressWarnings("unchecked")
                    FusedQueue qd = (DisposableObserver) d;

                    // Mode 3 asks for either kind of fusion, and the upstream answers with the
                    // mode it grants. Any answer other than 1 or 2 falls through to a private
                    // queue.
                    int m = qd.requestFusion(3);
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        // In synchronous mode every item is already available through poll, so
                        // done is set at once and a null poll means the end. Draining starts right
                        // after the downstream learns of the subscription.
                        done = true;

                        downstream.onSubscribe(this);

                        drain();
                        return;
                    }
                    // In asynchronous mode the upstream fills the queue itself and calls onNext
                    // only to signal readiness, which triggers a drain.
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Without fusion, onNext offers each item into this queue.
                queue = new SpscLinkedQueue<>();

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // a fused upstream fills the queue itself
            if (sourceMode == 0) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // addError returns false once errors have been terminated. A late error therefore goes
            // to the global RxPlugins handler instead of the downstream.
            if (errors.addError(t)) {
                done = true;
                drain();
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            // A drain pass that sees cancelled while no inner source is active clears the queue
            // and exits.
            cancelled = true;
            upstream.dispose();
            inner.dispose();
        }

        public void drain() {
            // Only the caller that moves the counter up from 0 enters the loop. Other callers just
            // raise the count, so the active loop makes another pass before exiting.
            if (getAndIncrement() != 0) {
                return;
            }

            ItemObserver<? super R> actual = downstream;
            SimpleQueue<T> queue = this.queue;
            ErrorCollector errors = this.errors;

            for (; ; ) {

                for (; ; ) {
                    // While an inner source runs, nothing is polled; its onComplete or onError
                    // clears the flag and calls drain again.
                    if (innerActive) {
                        break;
                    }

                    if (cancelled) {
                        queue.clear();
                        return;
                    }

                    // Without delayErrors, any collected error ends the stream as soon as no inner
                    // source is active, even if queued items remain.
                    if (!delayErrors) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            queue.clear();
                            cancelled = true;
                            actual.onError(errors.terminate());
                            return;
                        }
                    }

                    // done is read before polling. An empty poll after a true reading therefore
                    // means no further item can arrive.
                    boolean d = done;

                    T t;

                    try {
                        t = queue.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        errors.addError(ex);
                        actual.onError(errors.terminate());
                        return;
                    }

                    boolean empty = t == null;

                    // Normal end is reached when the upstream is done and the queue is empty. With
                    // delayErrors, this is where collected errors are reported in place of
                    // completion.
                    if (d && empty) {
                        cancelled = true;
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            actual.onError(ex);
                        } else {
                            actual.onComplete();
                        }
                        return;
                    }

                    if (!empty) {
                        ObservableSource<? extends R> p;

                        try {
                            p = mapper.apply(t);
                            ObjectHelper.requireNonNull(p, "The mapper returned a null ObservableSource");

                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            cancelled = true;
                            upstream.dispose();
                            queue.clear();
                            errors.addError(ex);
                            actual.onError(errors.terminate());
                            return;
                        }

                        // A Callable inner source is read directly instead of being subscribed. A
                        // null result is treated as an empty source and emits nothing.
                        if (p instanceof Callable) {
                            @SuppressWarnings("unchecked")
							Callable<R> callable = (Callable<R>) p;
                            R v;

                            try {
                                v = callable.call();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                // A failing call is only recorded and the loop continues. Unless
                                // delayErrors is set, the next pass terminates at once.
                                errors.addError(ex);
                                continue;
                            }

                            if (v != null && !cancelled) {
                                actual.onNext(v);
                            }
                            continue;
                        } else {
                            // innerActive is set before subscribing because the inner source may
                            // complete inside subscribe and call drain re-entrantly. That call
                            // only raises the counter, so this loop picks the work up on its next
                            // pass.
                            innerActive = true;
                            p.subscribe(inner);
                        }
                    }

                    // After one inner source starts, the inner loop stops, and the outer loop
                    // consults the counter.
                    break;
                }

                // A non-zero result means drain was requested while this pass ran, so the loop
                // repeats instead of losing that signal.
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        /**
         * A single reused observer serves every inner source in turn. It extends AtomicReference
         * to hold the current inner subscription so dispose can cancel it.
         */
        static final class FlatMapInnerObserver<R> extends AtomicReference<Disposable> implements ItemObserver<R> {

            public static final long serialVersionUID = 2620149119579502636L;

            public final ItemObserver<? super R> downstream;
            public final FlatMapMainObserver<?, R> parent;

            public FlatMapInnerObserver(ItemObserver<? super R> actual, FlatMapMainObserver<?, R> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onNext(R t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                FlatMapMainObserver<?, R> p = parent;
                if (p.errors.addError(t)) {
                    // Without delayErrors the upstream is cancelled at once so no more items are
                    // produced. With delayErrors the upstream keeps running and the error waits
                    // for the end.
                    if (!p.delayErrors) {
                        p.upstream.dispose();
                    }
                    // Clearing innerActive lets drain resume, either to report the error or to
                    // move to the next item.
                    p.innerActive = false;
                    p.drain();
                } else {
                    RxPlugins.onError(t);
                }

            }

            @Override
            public void onComplete() {
                FlatMapMainObserver<?, R> p = parent;
                p.innerActive = false;
                p.drain();
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }

    /**
     * Coordinator for IMMEDIATE mode. The first error from the upstream or from an inner source
     * disposes everything and reaches the downstream straight away.
     */
    static final class ConcatMainObserver<T, U> extends AtomicInteger implements ItemObserver<T>, Disposable {
        public static final long serialVersionUID = 8828587559905699186L;

        public final ItemObserver<? super U> downstream;
        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper;
        public final ConcatInnerObserver<U> inner;
        public final int bufferSize;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        public volatile boolean done;

        public volatile boolean active;

        public volatile boolean disposed;

        public int sourceMode;

        public ConcatMainObserver(ItemObserver<? super U> actual,
                ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper,
                int bufferSize) {
            this.downstream = actual;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.inner = new ConcatInnerObserver<>(actual, this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof DisposableObserver) {
                    @SuppressWarnings("unchecked")
                    FusedQueue qd = (DisposableObserver) d;

                    int m = qd.requestFusion(3);
                    if (m == 1) {
                        sourceMode = m;
                        this.queue = qd;
                        done = true;

                        downstream.onSubscribe(this);

                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        this.queue = qd;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                this.queue = new SpscLinkedQueue<>();

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Once done is set, further items are ignored.
            if (done) {
                return;
            }
            // a fused upstream fills the queue itself
            if (sourceMode == 0) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal error cannot reach the downstream, so it is handed to the global
            // handler.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            inner.dispose();
            upstream.dispose();

            // The counter is raised here and never lowered, so any later drain call returns at
            // once. The queue is cleared here only when no drain loop is running; otherwise that
            // loop clears it when it sees disposed.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        /**
         * Called by the inner observer when an inner source completes, which frees the loop to
         * subscribe the next mapped source.
         */
        public void innerComplete() {
            active = false;
            drain();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            for (; ; ) {

                if (disposed) {
                    queue.clear();
                    return;
                }

                // Polling happens only between inner sources, which keeps them strictly
                // sequential.
                if (!active) {

                    boolean d = done;

                    T t;

                    try {
                        t = queue.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        dispose();
                        queue.clear();
                        downstream.onError(ex);
                        return;
                    }

                    boolean empty = t == null;

                    // Setting disposed before onComplete makes any later drain pass clear the
                    // queue and exit instead of signalling again.
                    if (d && empty) {
                        disposed = true;
                        downstream.onComplete();
                        return;
                    }

                    if (!empty) {
                        ObservableSource<? extends U> p;

                        try {
                            p = mapper.apply(t);
                            ObjectHelper.requireNonNull(p, "The mapper returned a null ObservableSource");
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            dispose();
                            queue.clear();
                            downstream.onError(ex);
                            return;
                        }

                        // active is set before subscribing because the inner source may complete
                        // inside subscribe. Its innerComplete call then only raises the counter,
                        // and this loop runs again.
                        active = true;
                        p.subscribe(inner);
                    }
                }

                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        /**
         * Relays items of the current inner source downstream and reports that source's end to the
         * parent. One instance serves every inner source.
         */
        static final class ConcatInnerObserver<U> extends AtomicReference<Disposable> implements ItemObserver<U> {

            public static final long serialVersionUID = -7449079488798789337L;

            public final ItemObserver<? super U> downstream;
            public final ConcatMainObserver<?, ?> parent;

            public ConcatInnerObserver(ItemObserver<? super U> actual, ConcatMainObserver<?, ?> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.set(this, d);
            }

            @Override
            public void onNext(U t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                // An inner error ends the whole stream: the parent, the upstream and this observer
                // are disposed before the error goes downstream.
                parent.dispose();
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                parent.innerComplete();
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
