/*
 * A latch of count one, released by whichever of onSuccess, onError or onComplete comes first;
 * getValue blocks until then. dispose may run before onSubscribe, and in that case the cancelled
 * flag makes onSubscribe dispose the upstream at once.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits on the calling thread for the signal of a Single, Maybe or Completable.
 */
public final class BlockingValueObserver<T> extends CountDownLatch implements SingleObserver<T>, MaybeObserver<T>, CompletableObserver {
    T value;
    Throwable error;
    Disposable upstream;
    volatile boolean cancelled;

    public BlockingValueObserver() {
        super(1);
    }

    void dispose() {
        cancelled = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        // The value is stored before countDown, so the latch makes it visible to the thread that
        // returns from await; onError does the same with the error.
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    /** Waits for the signal; returns the value (null when none) or throws the error. */
    public T getValue() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException ex) {
                // An interrupt disposes the upstream before the exception is rethrown, so the
                // source stops once the caller has stopped waiting.
                dispose();
                throw Exceptions.propagate(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw Exceptions.propagate(ex);
        }
        return value;
    }
}
