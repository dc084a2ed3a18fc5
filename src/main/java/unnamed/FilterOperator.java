/*
 * Passes upstream items to a downstream observer only while that observer has outstanding demand,
 * and drops the others. The subscriber requests everything from upstream. It counts downstream
 * requests in its own AtomicLong and decrements the count by one per delivered item. Items that
 * arrive when the count is zero go to the consumer, which here is the operator's no-op accept.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class FilterOperator<T> extends SourceOperator2<T, T> implements Consumer<T> {

    public final Consumer<? super T> downstream;

    public FilterOperator(Flowable<T> source) {
        super(source);
        // The operator itself is the consumer for undeliverable items, so those items are
        // discarded.
        downstream = this;
    }

    @Override
    public void accept(T t) {
        // no-op: items arriving without demand are dropped
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> filterObserver) {
        source.subscribe(new FilterSubscriber<>(filterObserver, downstream));
    }

    static final class FilterSubscriber<T> extends AtomicLong implements FlowSubscriber<T>, Subscription {
        public static final long serialVersionUID = -6246093802440953054L;

        public final ResultObserver2<? super T> actual;
        public final Consumer<? super T> filter;

        public Subscription subscription;
        public boolean done;

        public FilterSubscriber(ResultObserver2<? super T> actual, Consumer<? super T> filter) {
            this.actual = actual;
            this.filter = filter;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(subscription, s)) {
                this.subscription = s;

                actual.onSubscribe(this);

                // Upstream is asked for an unbounded amount; flow control happens only through the
                // demand counter.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // deliver directly while there is outstanding demand
            if (get() != 0) {
                actual.onNext(t);

                // Decrements the demand by one after each delivery; subtractCapped is used to
                // adjust the counter.
                BackpressureUtils.subtractCapped(this, 1);
                return;
            }

            // otherwise hand the item to the consumer
            try {
                filter.accept(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other consumer failure cancels upstream and ends
                // the stream with that error.
                Exceptions.throwIfFatal(ex);
                cancel();
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors after termination go to RxPlugins instead of the downstream, which has
            // already received its terminal signal.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Valid requests add to the counter through getAndAddCapped, which caps the total.
                BackpressureUtils.getAndAddCapped(this, n);
            }
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }
}
