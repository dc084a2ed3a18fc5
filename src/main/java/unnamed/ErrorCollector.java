/*
 * Lets many threads record errors in one reference without locks. Each addition merges into a
 * CompositeException by compare-and-set, and terminate swaps in a sentinel so that later errors
 * are turned away.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Gathers the errors of concurrent sources into one Throwable until terminate takes it.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    /** The value that marks a collector that was terminated. */
    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    /** Adds the error; false once terminated, and the caller then reports it elsewhere. */
    public boolean addThrowable(Throwable t) {
        // Retries until the compare-and-set wins, since another thread may have added an error or
        // terminated in between.
        for (;;) {
            Throwable current = get();
            if (current == TERMINATED) {
                return false;
            }
            // The first error is stored as it is; after errors A then B the value is
            // CompositeException(A, B).
            Throwable update = current == null ? t : new CompositeException(current, t);
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }

    public boolean addError(Throwable t) {
        return addThrowable(t);
    }

    public boolean add(Throwable t) {
        return addThrowable(t);
    }

    /** Takes the errors gathered so far and refuses any later ones. */
    public Throwable terminate() {
        Throwable current = get();
        // The check avoids a needless write once terminated, so a second call returns TERMINATED
        // itself rather than null.
        if (current != TERMINATED) {
            current = getAndSet(TERMINATED);
        }
        return current;
    }
}
