/*
 * Emits one fixed value to a subscriber, either when it is requested or through a poll. The
 * inherited integer holds the state: 0 means not yet emitted, 1 means emitted or cleared, and 2
 * means cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription<T> extends AtomicInteger implements EventSource<T> {
    public static final long serialVersionUID = -3830916580126663321L;
    public final ResultObserver2<? super T> subscriber;
    public final T value;

    public ScalarSubscription(ResultObserver2<? super T> resultObserver2, T t) {
        this.subscriber = resultObserver2;
        this.value = t;
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public void request(long j) {
        // The compare-and-set from 0 to 1 makes the value go out at most once, even if request is
        // called again. After a cancel, the state is 2 and nothing is emitted.
        if (SubscriptionHelper.validate(j) && compareAndSet(0, 1)) {
            ResultObserver2<? super T> resultObserver2 = this.subscriber;
            resultObserver2.onNext(this.value);
            // Skips onComplete when onNext cancelled the subscription.
            if (get() != 2) {
                resultObserver2.onComplete();
            }
        }
    }

    @Override
    public int requestFusion(int requestedMode) {
        // Only bit 1 of the requested mode can be granted. For example, 3 yields 1 and 2 yields 0.
        return requestedMode & 1;
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        // The first poll moves the state from 0 to 1 and returns the value. Every poll after that,
        // or after a clear or cancel, returns null.
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }
}
