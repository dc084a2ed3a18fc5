package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Delivers one final value downstream, holding it until downstream has requested. The extended
 * AtomicLong holds the state: the sign bit marks a stored or delivered value, and the other bits
 * count requests. complete and request may race; whichever one sees both a value and demand emits
 * onNext then onComplete. onLateValue receives values that arrive after that.
 */
public abstract class ResultSubscriber<T, R> extends AtomicLong implements FlowSubscriber<T>, Subscription {
    public static final long serialVersionUID = 7917814472626990048L;
    public final ResultObserver2<? super R> downstream;
    public long produced;
    public R value;
    public Subscription upstream;

    public ResultSubscriber(ResultObserver2<? super R> downstream) {
        this.downstream = downstream;
    }

    public final void complete(R value) {
        // Already emitted items are taken off the request count first.
        long p = this.produced;
        if (p != 0L) {
            BackpressureUtils.subtractCapped(this, p);
        }
        for (; ; ) {
            long r = get();

            // Sign bit already set means a value was stored or delivered, so this one is late.
            if ((r & Long.MIN_VALUE) != 0L) {
                onLateValue(value);
                return;
            }
            if ((r & Long.MAX_VALUE) != 0L) {
                // Demand exists, so emit now; MIN_VALUE|1 marks the value as delivered.
                lazySet(Long.MIN_VALUE | 1L);
                downstream.onNext(value);
                downstream.onComplete();
                return;
            }

            // The value is written before the CAS so a request that sees MIN_VALUE can read it.
            this.value = value;
            if (compareAndSet(0L, Long.MIN_VALUE)) {
                return;
            }
            // The CAS failed because a request changed the state; the value is cleared and the
            // loop retries, taking the emit branch.
            this.value = null;
        }
    }

    /**
     * Does nothing by default; subclasses may override it to handle late values.
     */
    public void onLateValue(R value) {
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onSubscribe(Subscription upstream) {
        // Only when validate accepts the subscription is upstream stored and downstream told.
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            for (; ; ) {
                long r = get();

                if ((r & Long.MIN_VALUE) != 0L) {
                    // Only the exact MIN_VALUE to MIN_VALUE|1 transition emits, so a value is
                    // delivered at most once.
                    if (compareAndSet(Long.MIN_VALUE, Long.MIN_VALUE | 1)) {
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                    return;
                }

                // Example: r = 3 and n = 5 give 8; a failed CAS means the state changed, so the
                // loop rereads it.
                if (compareAndSet(r, BackpressureUtils.addCapped(r, n))) {
                    break;
                }
            }

            // Reached only when no value was held, so upstream sees the new demand.
            upstream.request(n);
        }
    }
}
