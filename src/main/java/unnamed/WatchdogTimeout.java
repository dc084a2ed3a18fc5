/*
 * enter schedules a task on one shared daemon thread, and the task sets timedOut and then calls
 * timedOut(). exit cancels that task and can throw the timeout exception. pending holds the task
 * between the two calls, so enter and exit must alternate. A sooner deadline wins over the
 * timeout.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A timeout that a watchdog thread enforces: between enter and exit, timedOut runs once the time
 * is up, so a subclass can abort the blocked operation (for example by closing its socket).
 */
public class WatchdogTimeout extends Timeout {
    /**
     * One thread serves every instance, so a slow timedOut() delays the other callbacks; as a
     * daemon it never keeps the JVM running.
     */
    public static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "Okio Watchdog");
        thread.setDaemon(true);
        return thread;
    });

    public ScheduledFuture<?> pending;
    /**
     * volatile because the watchdog thread writes it and the caller's thread reads it in exit and
     * wrapException.
     */
    public volatile boolean timedOut;

    public final void enter() {
        // A second enter without exit would replace a task that could then never be cancelled.
        if (pending != null) throw new IllegalStateException("Unbalanced enter/exit");
        timedOut = false;
        long nanos = timeoutNanos;
        if (hasDeadline) {
            long untilDeadline = deadlineNanoTime - System.nanoTime();
            // With both set, the sooner wins: a 5 s timeout and a deadline 2 s away give 2 s. A
            // zero timeout means none, so only the deadline counts.
            nanos = nanos != 0 ? Math.min(nanos, untilDeadline) : untilDeadline;
        }
        // Neither a timeout nor a deadline: nothing is scheduled and pending stays null.
        if (nanos == 0 && !hasDeadline) return;
        // A deadline already past gives a negative time, which max clamps to 0, so the task runs
        // at once.
        pending = WATCHDOG.schedule(() -> {
            timedOut = true;
            timedOut();
        }, Math.max(nanos, 0), TimeUnit.NANOSECONDS);
    }

    /** Ends the timed operation; throws if the time ran out and throwOnTimeout is set. */
    public final void exit(boolean throwOnTimeout) throws IOException {
        if (pending != null) {
            // false: a timedOut() already running is not interrupted; if the task has fired,
            // timedOut stays true.
            pending.cancel(false);
            pending = null;
        }
        // timedOut is read after the cancel, so a task that fired just before still counts.
        if (timedOut && throwOnTimeout) throw newTimeoutException(null);
    }

    /** The timeout exception in place of cause when the time ran out, else cause itself. */
    public final IOException wrapException(IOException cause) {
        return timedOut ? newTimeoutException(cause) : cause;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        // The original error is kept as the cause of the timeout.
        if (cause != null) e.initCause(cause);
        return e;
    }

    /** Runs on the watchdog thread when the time is up. */
    public void timedOut() {
    }
}
