/*
 * Turns missing demand into an error. The operator subscribes to its source through a subscriber
 * that counts downstream requests and lets each item through while the count is positive.
 * Otherwise it cancels the source and signals IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Fails with an IllegalStateException when an item arrives that the subscriber has not asked for.
 */
public final class FlowableOnBackpressureError<T> extends SourceOperator2<T, T> {

    public FlowableOnBackpressureError(Flowable<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(ResultObserver2<? super T> s) {
        this.source.subscribe(new BackpressureErrorSubscriber<T>(s));
    }

    /**
     * The AtomicLong value is the outstanding downstream demand, raised by request and lowered by
     * one for each item delivered.
     */
    static final class BackpressureErrorSubscriber<T> extends AtomicLong implements FlowSubscriber<T>, Subscription {
        private static final long serialVersionUID = -3176480756392482682L;

        final ResultObserver2<? super T> downstream;
        Subscription upstream;
        boolean done;

        BackpressureErrorSubscriber(ResultObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Asks the source for everything, since this subscriber, not the source, enforces
                // the downstream demand.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long r = get();
            // Example: after request(2), items one and two pass and drop the count from 2 to 0;
            // item three then cancels the source and fails.
            if (r != 0L) {
                downstream.onNext(t);
                BackpressureUtils.subtractCapped(this, 1);
            } else {
                upstream.cancel();
                onError(new IllegalStateException("could not emit value due to lack of requests"));
            }
        }

        @Override
        public void onError(Throwable t) {
            // After a terminal signal, later errors go to the global handler, so downstream sees
            // at most one terminal event.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureUtils.getAndAddCapped(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
