/*
 * Serializes onNext against terminal events from other threads using a shared work counter and an
 * error collector. Whoever raises the counter from zero may emit. A terminal call that finds the
 * counter nonzero leaves its increment behind, and the emitting thread delivers the terminal event
 * after its onNext.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serializes onNext calls against terminal events coming from other threads.
 */
public final class ConcurrentEmitter {
    public static <T> void drainValue(Subscriber<? super T> observer, T value, AtomicInteger wip, ErrorCollector error) {
        // A value that arrives while the counter is nonzero is dropped rather than queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // For example, wip goes 0 to 1 here, an error thread raises it to 2, and the decrement
            // yields 1, so this thread emits the pending terminal event.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void drainError(Subscriber<?> o, Throwable t, AtomicInteger wip, ErrorCollector error) {
        if (error.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                o.onError(error.terminate());
                return;
            }
            return;
        }
        // The collector refused the error, so it is reported to the global plugin handler instead
        // of the subscriber.
        RxJavaPlugins.onError(t);
    }

    public static void drainComplete(Subscriber<?> o, AtomicInteger wip, ErrorCollector error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                o.onError(ex);
            } else {
                o.onComplete();
            }
        }
    }
}
