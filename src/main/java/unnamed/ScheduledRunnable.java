/*
 * Wraps a Runnable so that an executor can run it and a Disposable can cancel it, using a
 * three-slot atomic array: slot 0 holds the parent DisposableHost, slot 1 the executor's Future,
 * slot 2 the thread running the task. Each slot moves by compare-and-set to a marker that ends it:
 * DONE after running, or a DISPOSED marker after dispose. So run, setFuture and dispose may race
 * on different threads, yet the task leaves its parent only once and its Future is cancelled at
 * most once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A task that a worker's executor runs; it leaves its parent DisposableHost once done, and
 * dispose cancels its Future.
 */
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    private static final long serialVersionUID = -6120223772001106981L;

    /**
     * Markers compared by identity; a slot holding one of them holds no parent or Future.
     */
    static final Object PARENT_DISPOSED = new Object();
    static final Object SYNC_DISPOSED = new Object();
    static final Object ASYNC_DISPOSED = new Object();
    static final Object DONE = new Object();

    static final int PARENT_INDEX = 0;
    static final int FUTURE_INDEX = 1;
    static final int THREAD_INDEX = 2;

    public final Runnable actual;

    public ScheduledRunnable(Runnable actual, DisposableHost parent) {
        super(3);
        this.actual = actual;
        this.lazySet(PARENT_INDEX, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // Recording the running thread lets dispose tell a self-dispose from inside the task from
        // a dispose from another thread.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            try {
                actual.run();
            } catch (Throwable e) {
                // A failure of the task goes to RxPlugins.onError and is not thrown on to the
                // executor.
                RxPlugins.onError(e);
            }
        } finally {
            lazySet(THREAD_INDEX, null);
            Object o = get(PARENT_INDEX);
            // Only the thread that swaps a live parent for DONE removes the task; if dispose
            // swapped first, the slot holds PARENT_DISPOSED and dispose already did the removal. A
            // null parent is swapped to DONE too, so isDisposed reports true.
            if (o != PARENT_DISPOSED && compareAndSet(PARENT_INDEX, o, DONE) && o != null) {
                ((DisposableHost) o).delete(this);
            }
            for (;;) {
                o = get(FUTURE_INDEX);
                // Retries until the slot is DONE or dispose has marked it, so a setFuture arriving
                // after the run sees DONE and leaves its Future alone.
                if (o == SYNC_DISPOSED || o == ASYNC_DISPOSED || compareAndSet(FUTURE_INDEX, o, DONE)) {
                    break;
                }
            }
        }
    }

    public void setFuture(Future<?> f) {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == DONE) {
                return;
            }
            // dispose ran before the Future arrived, so it is cancelled now, with an interrupt
            // only when dispose came from a thread other than the runner.
            if (o == SYNC_DISPOSED) {
                f.cancel(false);
                return;
            }
            if (o == ASYNC_DISPOSED) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == DONE || o == SYNC_DISPOSED || o == ASYNC_DISPOSED) {
                break;
            }
            // A task disposing itself is not interrupted mid-run; any other thread cancels with an
            // interrupt.
            boolean async = get(THREAD_INDEX) != Thread.currentThread();
            if (compareAndSet(FUTURE_INDEX, o, async ? ASYNC_DISPOSED : SYNC_DISPOSED)) {
                // o is null when setFuture has not run yet; that Future is then cancelled by
                // setFuture when it arrives.
                if (o != null) {
                    ((Future<?>) o).cancel(async);
                }
                break;
            }
        }
        for (;;) {
            Object o = get(PARENT_INDEX);
            // null means the task was given no parent; DONE means run already took the task out of
            // its parent.
            if (o == DONE || o == PARENT_DISPOSED || o == null) {
                return;
            }
            if (compareAndSet(PARENT_INDEX, o, PARENT_DISPOSED)) {
                ((DisposableHost) o).delete(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(PARENT_INDEX);
        // Only the parent slot is read, so a task that has finished running also reports disposed.
        return o == PARENT_DISPOSED || o == DONE;
    }
}
