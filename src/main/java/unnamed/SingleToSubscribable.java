/*
 * Bridges a Single to a request-driven subscriber: the value is held until a request arrives, or
 * the request is noted until the value arrives, and whichever comes second emits onNext then
 * onComplete. The AtomicInteger holds one of four states and compareAndSet settles races between
 * onSuccess and request. Example: request first moves 0 to 2, then onSuccess sees 2, writes 3 and
 * emits; value first moves 0 to 1, then request swaps 1 for 3 and emits the stored value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Flowable of the value of a Single, emitted once the subscriber has asked for it.
 */
public final class SingleToSubscribable<T> extends Flowable<T> {
    public final Source2<? extends T> source;

    public SingleToSubscribable(Source2<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(final ResultObserver2<? super T> s) {
        source.subscribe(new SingleToFlowableObserver<T>(s));
    }

    static final class SingleToFlowableObserver<T> extends AtomicInteger implements SingleObserver<T>, Subscription {
        private static final long serialVersionUID = 187782011903685568L;

        /**
         * States of the AtomicInteger: 0 nothing yet, 1 value stored and waiting for a request, 2
         * request noted and waiting for a value, 3 emitted or cancelled.
         */
        static final int NO_REQUEST_NO_VALUE = 0;
        static final int HAS_VALUE = 1;
        static final int HAS_REQUEST = 2;
        static final int DONE = 3;

        final ResultObserver2<? super T> downstream;
        Disposable upstream;
        T value;

        SingleToFlowableObserver(ResultObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a Disposable accepted by validate is kept; downstream then gets this object as
            // its Subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T v) {
            for (;;) {
                int state = get();
                if (state == HAS_REQUEST) {
                    // Once the state is HAS_REQUEST only cancel can still write, and it writes
                    // DONE too, so an ordered lazy write is enough.
                    lazySet(DONE);
                    downstream.onNext(v);
                    downstream.onComplete();
                    return;
                }
                // HAS_VALUE or DONE: a value is already stored, or the result was emitted or
                // cancelled, so this value is dropped.
                if (state != NO_REQUEST_NO_VALUE) {
                    return;
                }
                // The value is stored before the compareAndSet so that a request which sees
                // HAS_VALUE finds it; if the swap fails, a request got in first, so the value is
                // cleared and the loop retries and now sees HAS_REQUEST.
                value = v;
                if (compareAndSet(NO_REQUEST_NO_VALUE, HAS_VALUE)) {
                    return;
                }
                value = null;
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void request(long n) {
            // Any accepted n has the same effect, because at most one value is ever emitted.
            if (SubscriptionHelper.validate(n)) {
                for (;;) {
                    int state = get();
                    if (state == HAS_VALUE) {
                        if (compareAndSet(HAS_VALUE, DONE)) {
                            T v = value;
                            value = null;
                            downstream.onNext(v);
                            downstream.onComplete();
                        }
                        return;
                    }
                    // HAS_REQUEST or DONE needs nothing more; otherwise a successful swap records
                    // the request, and a failed one means onSuccess raced in, so the loop runs
                    // again and finds HAS_VALUE.
                    if (state != NO_REQUEST_NO_VALUE || compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST)) {
                        return;
                    }
                }
            }
        }

        @Override
        public void cancel() {
            set(DONE);
            // Releases a stored value that will now never be emitted.
            value = null;
            // upstream is assigned in onSubscribe, so cancel relies on that call having happened
            // first.
            upstream.dispose();
        }
    }
}
