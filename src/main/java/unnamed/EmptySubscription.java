/*
 * A subscription for a source with nothing to emit: requests are only validated, polling yields
 * nothing, and offering items throws.
 */
package unnamed;

/**
 * A Subscription with no items, and the one-call ways to end a subscriber at subscription.
 */
public enum EmptySubscription implements EventSource<Object> {
    INSTANCE;

    @Override
    public void request(long n) {
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
    }

    public static void error(Throwable e, ResultObserver2<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    public static void complete(ResultObserver2<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    @Override
    public Object poll() {
        // null means no item is available, and isEmpty agrees.
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode: 3 gives 2, 1 gives 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
