/*
 * Multicasts each accepted value to the current subscribers, which are kept in a copy-on-write
 * array swapped with compare-and-set. Subscribing wraps the observer in a disposable that points
 * back to the relay. Disposing clears that pointer and removes the wrapper from the array. accept
 * reads one snapshot, so an observer added during delivery misses that value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands each value that it accepts to the observers subscribed at that moment; it never
 * completes or fails.
 */
public final class PublishRelay<T> extends Observable<T> implements Consumer<T> {

    /**
     * A shared zero-length array stands for no subscribers, so removing the last subscriber
     * allocates nothing.
     */
    @SuppressWarnings("rawtypes")
    static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    final AtomicReference<PublishDisposable<T>[]> subscribers;

    public static <T> PublishRelay<T> create() {
        return new PublishRelay<T>();
    }

    @SuppressWarnings("unchecked")
    PublishRelay() {
        subscribers = new AtomicReference<PublishDisposable<T>[]>(EMPTY);
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        PublishDisposable<T> ps = new PublishDisposable<T>(observer, this);
        // onSubscribe runs before add, so the observer may dispose at once. That dispose finds
        // nothing to remove, and the isDisposed check after add then removes the wrapper.
        observer.onSubscribe(ps);
        add(ps);
        if (ps.isDisposed()) {
            remove(ps);
        }
    }

    /**
     * Retries until the swap succeeds. With two subscribers, a length-3 copy is built with the new
     * one last; if another thread replaced the array meanwhile, the copy is rebuilt from the fresh
     * array.
     */
    void add(PublishDisposable<T> ps) {
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            int n = a.length;
            @SuppressWarnings("unchecked")
            PublishDisposable<T>[] b = new PublishDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void remove(PublishDisposable<T> ps) {
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }
            // The wrapper is absent, either already removed or never added, so there is nothing to
            // do.
            if (j < 0) {
                return;
            }
            PublishDisposable<T>[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new PublishDisposable[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Skips index j. For n=4 and j=1, elements 0, 2 and 3 move into a length-3 array.
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Iterates one snapshot. A subscriber disposed partway through the loop is skipped by the
        // null check in its own onNext.
        for (PublishDisposable<T> s : subscribers.get()) {
            s.onNext(value);
        }
    }

    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    static final class PublishDisposable<T> extends AtomicReference<PublishRelay<T>> implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;

        final ItemObserver<? super T> downstream;

        PublishDisposable(ItemObserver<? super T> actual, PublishRelay<T> parent) {
            this.downstream = actual;
            // The wrapper is itself the reference to its parent; non-null means still subscribed.
            lazySet(parent);
        }

        void onNext(T t) {
            if (get() != null) {
                downstream.onNext(t);
            }
        }

        @Override
        public void dispose() {
            // getAndSet makes dispose idempotent: only the first call sees the parent and removes
            // the wrapper.
            PublishRelay<T> parent = getAndSet(null);
            if (parent != null) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
