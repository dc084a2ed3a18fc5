/*
 * Buffers upstream items so a slower downstream can take them at its own pace. The subscriber asks
 * upstream for every item and stores them in a linked queue when unbounded, or in a capacity-sized
 * queue otherwise. drain then emits them as downstream demand allows. On overflow it cancels
 * upstream, runs onOverflow and fails with a buffer-full error. A downstream that accepts fusion
 * mode 2 polls the queue itself instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureBufferFlowable<T> extends SourceOperator2<T, T> {

    public final int capacity;

    public final boolean unbounded;

    public final boolean delayError;

    public final Action onOverflow;

    public BackpressureBufferFlowable(Flowable<T> source, int capacity, boolean unbounded,
            boolean delayError, Action onOverflow) {
        super(source);
        this.capacity = capacity;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        source.subscribe(new BackpressureBufferSubscriber<T>(observer, capacity, unbounded, delayError, onOverflow));
    }

    /**
     * The inherited counter is the work-in-progress count: zero means no drain is running, and a
     * caller that finds it nonzero only adds to it so that the running loop repeats.
     */
    static final class BackpressureBufferSubscriber<T> extends NonOfferableCounter<T>
    implements FlowSubscriber<T> {

        public static final long serialVersionUID = -2514538129242366402L;

        public final ResultObserver2<? super T> actual;

        public final ElementQueue<T> queue;

        public final boolean delayError;

        public final Action onOverflow;

        public Subscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;
        public Throwable error;

        public final AtomicLong requested = new AtomicLong();

        public boolean outputFused;

        public BackpressureBufferSubscriber(ResultObserver2<? super T> actual, int capacity, boolean unbounded, boolean delayError, Action onOverflow) {
            this.actual = actual;
            this.onOverflow = onOverflow;
            this.delayError = delayError;

            ElementQueue<T> q;

            if (unbounded) {
                q = new SpscLinkedQueue<T>();
            } else {
                q = new BoundedQueue<T>(capacity);
            }

            this.queue = q;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription, so the downstream's onSubscribe runs once,
            // before upstream is asked for all items.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // A refused item is dropped. Upstream is cancelled, and any exception thrown by
            // onOverflow, once fatal ones are rethrown, becomes the cause of the buffer-full
            // error.
            if (!queue.offer(t)) {
                upstream.cancel();
                RuntimeException ex = new AppRuntimeException("Buffer is full");
                try {
                    onOverflow.run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    ex.initCause(e);
                }
                onError(ex);
                return;
            }
            // In fused mode the downstream polls the queue itself, so a null onNext only signals
            // that data is ready.
            if (outputFused) {
                actual.onNext(null);
            } else {
                drain();
            }
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            done = true;
            if (outputFused) {
                actual.onError(error);
            } else {
                drain();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            if (outputFused) {
                actual.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public void request(long n) {
            // Fused downstreams read through poll and are never limited by requested.
            if (!outputFused) {
                if (SubscriptionHelper.validate(n)) {
                    BackpressureUtils.getAndAddCapped(requested, n);
                    drain();
                }
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();

                // If no drain is running, the queue is cleared here; otherwise the running drain
                // sees cancelled and clears it. The counter is not decremented, so later drain
                // calls return at once.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            // missed is the number of drain requests this pass settles; subtracting it leaves zero
            // only when no new call arrived in the meantime.
            int missed = 1;

            ElementQueue<T> q = queue;
            ResultObserver2<? super T> a = actual;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                long r = requested.get();
                long e = 0L;

                // Emits at most r items. Example: r is 3 and the queue holds 5, so three items go
                // out, e ends at 3, and requested drops to 0 with two items left.
                while (e != r) {
                    boolean d = done;
                    T v = q.poll();
                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    e++;
                }

                // When demand runs out exactly as the queue empties, this check still delivers a
                // pending termination without waiting for another request.
                if (e == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                // Long.MAX_VALUE stands for unbounded demand and is never reduced.
                if (e != 0L && r != Long.MAX_VALUE) {
                    requested.addAndGet(-e);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public boolean checkTerminated(boolean d, boolean empty, ResultObserver2<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            // With delayError, termination waits until the buffer is empty. Without it, an error
            // clears the buffer and is signalled at once, while completion still waits for the
            // last item.
            if (d) {
                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        queue.clear();
                        a.onError(e);
                        return true;
                    } else
                    if (empty) {
                        a.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        // 2 is the asynchronous fusion mode, 0 means no fusion
        @Override
        public int requestFusion(int mode) {
            // Any mode that includes the async bit is accepted. From then on request ignores
            // demand, and the terminal signals go straight to the downstream.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }
    }
}
