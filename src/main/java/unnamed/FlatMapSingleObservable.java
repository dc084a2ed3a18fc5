/*
 * Maps each upstream item to a SingleSource through the mapper and emits the singles' success
 * values downstream one at a time, in upstream order. Items wait in a queue inside
 * FlatMapSingleSubscriber. Its drain loop, guarded by the AtomicInteger work counter, subscribes
 * the shared InnerObserver to one single, waits for innerSuccess or innerError to change state,
 * then polls the next item. Errors from upstream and from singles are gathered in an
 * ErrorCollector and delivered according to the ErrorMode. Dispose cancels upstream and the
 * running single and drops queued items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream item into a Single and emits the Single's success item.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class FlatMapSingleObservable<T, R> extends Observable<R> {

    public final Observable<T> source;

    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

    public final ErrorMode errorMode;

    public final int prefetch;

    public FlatMapSingleObservable(Observable<T> source,
            ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper,
                    ErrorMode errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(ItemObserver<? super R> observer) {
        // Only when trySingleCallable returns false is the source subscribed with the
        // queue-draining subscriber.
        if (!MaybeHelper.trySingleCallable(source, mapper, observer)) {
            source.subscribe(new FlatMapSingleSubscriber<T, R>(observer, mapper, prefetch, errorMode));
        }
    }

    /**
     * The class itself is the work counter: drain runs its loop only for the caller whose
     * getAndIncrement returned zero. Dispose uses the same counter, so the queue is cleared only
     * by whichever thread holds the loop.
     */
    static final class FlatMapSingleSubscriber<T, R>
    extends AtomicInteger
    implements ItemObserver<T>, Disposable {

        public static final long serialVersionUID = -9140123220065488293L;

        public final ItemObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

        public final ErrorMode errorMode;

        public final ErrorCollector errors;

        /**
         * One InnerObserver is reused for every mapped single, which works because at most one
         * single is subscribed at a time.
         */
        public final InnerObserver<R> inner;

        public final ElementQueue<T> queue;

        public Disposable upstream;

        public volatile boolean cancelled;

        public volatile boolean done;

        /**
         * Holds a single's success value between innerSuccess and the drain pass that emits it.
         */
        public R item;

        /**
         * INACTIVE means the next item may be mapped, ACTIVE means a single is subscribed and
         * pending, and RESULT_VALUE means item holds a value waiting to be emitted.
         */
        public volatile int state;
        static final int STATE_INACTIVE = 0;
        static final int STATE_ACTIVE = 1;
        static final int STATE_RESULT_VALUE = 2;

        public FlatMapSingleSubscriber(ItemObserver<? super R> observer,
                ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper,
                        int prefetch, ErrorMode errorMode) {
            this.downstream = observer;
            this.mapper = mapper;
            this.errorMode = errorMode;
            this.errors = new ErrorCollector();
            this.inner = new InnerObserver<R>(this);
            this.queue = new SpscLinkedQueue<T>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                // upstream is stored before downstream.onSubscribe, so a dispose made during that
                // call finds it set.
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T item) {
            // Items are only queued here; mapping happens in drain, so a fast upstream never
            // starts more than one single.
            queue.offer(item);
            drain();
        }

        @Override
        public void onError(Throwable ex) {
            if (errors.addThrowable(ex)) {
                // IMMEDIATE disposes the running single so no late value is emitted. BOUNDARY lets
                // it emit before the error, and END also maps the remaining queued items first.
                if (errorMode == ErrorMode.IMMEDIATE) {
                    inner.dispose();
                }
                done = true;
                drain();
            } else {
                RxPlugins.onError(ex);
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
            cancelled = true;
            upstream.dispose();
            inner.dispose();
            // Clears here only when no drain is running; otherwise the counter bump makes the
            // running loop see cancelled and clear instead.
            if (getAndIncrement() == 0) {
                queue.clear();
                item = null;
            }
        }

        public void innerSuccess(R element) {
            item = element;
            // state is written after item, so a drain that reads RESULT_VALUE finds the value
            // stored.
            state = STATE_RESULT_VALUE;
            drain();
        }

        public void innerError(Throwable ex) {
            if (errors.addThrowable(ex)) {
                // Outside END mode, upstream is cancelled on a single's error. Resetting to
                // INACTIVE lets drain either terminate or, in END mode, map the next item.
                if (errorMode != ErrorMode.END) {
                    upstream.dispose();
                }
                state = STATE_INACTIVE;
                drain();
            } else {
                RxPlugins.onError(ex);
            }
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            ItemObserver<? super R> actual = downstream;
            ErrorMode errorMode2 = errorMode;
            ElementQueue<T> queue2 = queue;
            ErrorCollector errors2 = errors;

            // missed counts drain requests not yet handled. For example, if drain is called twice
            // during a pass, the counter reads 3, addAndGet(-1) leaves 2, the loop runs again, and
            // then addAndGet(-2) reaches 0 and exits.
            int missed = 1;
            for (;;) {

                // Once cancelled, each pass only drops queued items and the held value.
                if (cancelled) {
                    queue2.clear();
                    item = null;
                } else {
                    int state2 = state;

                    // IMMEDIATE terminates at once and BOUNDARY waits until no single is running.
                    // END falls through, so its error is reported only after upstream is done and
                    // the queue is empty.
                    if (errors2.get() != null) {
                        if (errorMode2 == ErrorMode.IMMEDIATE
                                || (errorMode2 == ErrorMode.BOUNDARY && state2 == STATE_INACTIVE)) {
                            queue2.clear();
                            item = null;
                            actual.onError(errors2.terminate());
                            return;
                        }
                    }

                    if (state2 == STATE_INACTIVE) {
                        // done is read before polling, so done being true together with an empty
                        // poll means no further item can arrive.
                        boolean d = done;

                        boolean empty;

                        T v;

                        v = queue2.poll();
                        empty = v == null;

                        if (d && empty) {
                            Throwable ex = errors2.terminate();
                            if (ex == null) {
                                actual.onComplete();
                            } else {
                                actual.onError(ex);
                            }
                            return;
                        }

                        if (!empty) {
                            SingleSource<? extends R> source;

                            try {
                                source = mapper.apply(v);
                                Checks.checkNotNull(source, "The mapper returned a null SingleSource");
                            } catch (Throwable ex) {
                                // A throwing mapper or a null single cancels upstream, drops
                                // queued items and reports the collected errors at once, in every
                                // ErrorMode.
                                Exceptions.throwIfFatal(ex);
                                upstream.dispose();
                                queue2.clear();
                                errors2.addThrowable(ex);
                                actual.onError(errors2.terminate());
                                return;
                            }

                            // ACTIVE is set before subscribing because the single may succeed
                            // synchronously inside subscribe and set RESULT_VALUE, which must not
                            // be overwritten.
                            state = STATE_ACTIVE;
                            source.subscribe(inner);
                        }
                    } else if (state2 == STATE_RESULT_VALUE) {
                        R v = item;
                        item = null;
                        actual.onNext(v);
                        state = STATE_INACTIVE;
                        // Skipping the counter step lets the next queued item be mapped in the
                        // same pass, right after the emission.
                        continue;
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /**
         * Keeps the running single's Disposable in this reference through DisposableHelper.set, so
         * dispose reaches whichever single is current.
         */
        static final class InnerObserver<R> extends AtomicReference<Disposable>
        implements SingleObserver<R> {
            public static final long serialVersionUID = -3051469169682093892L;

            public final FlatMapSingleSubscriber<?, R> parent;

            public InnerObserver(FlatMapSingleSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(R value) {
                parent.innerSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.set(this, d);
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
