/*
 * Keeps two separate limits. timeoutIn stores a wait length in nanoseconds, and timeout stores an
 * absolute deadline. clearTimeout and clearDeadline each reset only their own limit, and the
 * setters return this so calls chain. throwIfReached checks interruption first, then the deadline.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A deadline for the sources and sinks of the IO copy. NONE never expires.
 */
public class Timeout {
    public static final Timeout NONE = new Timeout();

    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    /** Sets how long an operation may wait. */
    public Timeout timeoutIn(long timeout, TimeUnit unit) {
        // Zero is accepted, and a negative value is rejected before it is converted; unit.toNanos
        // turns, for example, 2 seconds into 2,000,000,000.
        if (timeout < 0) throw new IllegalArgumentException("timeout < 0: " + timeout);
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    /** Sets the deadline, as a System.nanoTime value. */
    public Timeout timeout(long deadlineNanoTime) {
        // The flag, not the stored value, turns the deadline on, so clearDeadline leaves
        // deadlineNanoTime as it was.
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /** Throws if the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag, so it is set again before throwing and callers
            // further up still see the interruption.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // Testing the difference stays correct when nanoTime wraps. With deadline 5 and now 7, 5 -
        // 7 = -2, so the deadline is reached. With deadline Long.MIN_VALUE + 2 and now
        // Long.MAX_VALUE, the difference overflows to 3, so it is not reached.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
