/*
 * Backpressure operator that requests everything from upstream but keeps at most one pending item,
 * overwriting it with each newer one. That item goes to downstream only when downstream has
 * requested. The inner subscriber is also downstream's subscription. An AtomicInteger work counter
 * lets drain run on one thread at a time, while onNext, request, termination and cancel all funnel
 * into it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleElementFlowable<T> extends SourceOperator2<T, T> {
    public SingleElementFlowable(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> s) {
        this.source.subscribe(new SingleElementSubscriber<>(s));
    }

    static final class SingleElementSubscriber<T> extends AtomicInteger implements FlowSubscriber<T>, Subscription {
        public static final long serialVersionUID = 163080509307634843L;
        /**
         * Volatile because they are set by signal methods and read inside drain on whichever
         * thread currently owns it.
         */
        public volatile boolean cancelled;
        public volatile boolean done;
        public final ResultObserver2<? super T> downstream;
        public Throwable error;
        public final AtomicReference<T> item = new AtomicReference<>();
        public final AtomicLong requested = new AtomicLong();
        public Subscription upstream;

        public SingleElementSubscriber(ResultObserver2<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // If no drain is running, the item is dropped here; otherwise the running drain
                // sees cancelled and clears it.
                if (getAndIncrement() == 0) {
                    this.item.lazySet(null);
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Upstream is asked for everything; backpressure towards downstream comes only
                // from the single item slot.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // lazySet overwrites any undelivered item. Upstream items 1, 2 and 3 with no request
            // outstanding leave only 3, which a later request(1) delivers.
            this.item.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureUtils.getAndAddCapped(this.requested, n);
                drain();
            }
        }

        public void drain() {
            if (getAndIncrement() == 0) {
                int missed = 1;
                ResultObserver2<? super T> a = this.downstream;
                AtomicLong r = this.requested;
                AtomicReference<T> q = this.item;
                do {
                    long e = 0;
                    // e counts the items sent in this pass; the loop stops when the request is met
                    // or the slot is empty.
                    while (e != r.get()) {
                        boolean d = this.done;
                        T v = q.getAndSet(null);
                        boolean empty = v == null;
                        if (!checkTerminated(d, empty, a, q)) {
                            if (empty) {
                                break;
                            } else {
                                a.onNext(v);
                                e++;
                            }
                        } else {
                            return;
                        }
                    }
                    // With the request used up, a finished upstream with an empty slot can still
                    // complete now instead of waiting for another request. For example, after
                    // request(1) delivers 3 from a completed source, onComplete follows at once.
                    if (e == r.get()) {
                        boolean d2 = this.done;
                        boolean empty2 = q.get() == null;
                        if (checkTerminated(d2, empty2, a, q)) {
                            return;
                        }
                    }
                    if (e != 0) {
                        BackpressureUtils.subtractCapped(r, e);
                    }
                    // Subtracting the handled count makes the loop run again if any signal arrived
                    // while this pass ran.
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }

        /**
         * An error is emitted at once and drops any pending item, while completion waits until the
         * slot is empty. Cancellation always clears the slot and stops.
         */
        public boolean checkTerminated(boolean d, boolean empty, ResultObserver2<?> a, AtomicReference<T> q) {
            if (this.cancelled) {
                q.lazySet(null);
                return true;
            } else if (!d) {
                return false;
            } else {
                Throwable ex = this.error;
                if (ex != null) {
                    q.lazySet(null);
                    a.onError(ex);
                    return true;
                } else if (!empty) {
                    return false;
                } else {
                    a.onComplete();
                    return true;
                }
            }
        }
    }
}
