/*
 * Wraps a Runnable and keeps, in its own atomic reference, the Future an executor returned for it,
 * so that dispose can cancel the scheduled run. Two sentinel futures, FINISHED and DISPOSED, mark
 * the end states. Once the reference holds either sentinel, neither setFuture nor dispose changes
 * it again. setFuture and dispose may race, and the compare-and-set loops decide which change
 * wins.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Runnable run by an executor whose Future it holds, so that dispose cancels it.
 */
public abstract class FutureTaskBase extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;

    /**
     * The sentinels are compared by identity only; their empty tasks only give them a FutureTask
     * to be.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(new EmptyTask(), null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(new EmptyTask(), null);

    public final Runnable runnable;
    /**
     * When dispose runs on this thread, cancel is called without interrupting, so the task never
     * interrupts its own thread.
     */
    public Thread runner;

    public FutureTaskBase(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            // Only the caller whose compare-and-set wins calls cancel, so this path cancels a
            // stored future at most once.
            if (compareAndSet(f, DISPOSED)) {
                // A null value means no future was stored yet; a later setFuture then sees
                // DISPOSED and cancels the future it was given.
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> f = get();
            // A finished task does not store the new future.
            if (f == FINISHED) {
                break;
            }
            if (f == DISPOSED) {
                // Disposed before the future arrived, so the future is cancelled at once instead
                // of being stored.
                future.cancel(runner != Thread.currentThread());
                break;
            }
            // If the compare-and-set fails, dispose or another setFuture changed the value in
            // between, and the loop reads it again.
            if (compareAndSet(f, future)) {
                break;
            }
        }
    }

    static final class EmptyTask implements Runnable {
        @Override
        public void run() {
        }
    }
}
