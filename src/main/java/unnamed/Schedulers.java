/*
 * Holds two process-wide NewThreadScheduler instances created when the class loads, plus the
 * shared trampoline. io and computation differ only in their thread-name prefix and the third
 * argument given to RxThreadFactory.
 */
package unnamed;

/**
 * The shared schedulers for blocking I/O and for computation.
 */
public final class Schedulers {
    static final Scheduler IO = new NewThreadScheduler(new RxThreadFactory("RxCachedThreadScheduler", Thread.NORM_PRIORITY));
    static final Scheduler COMPUTATION = new NewThreadScheduler(new RxThreadFactory("RxComputationThreadPool", Thread.NORM_PRIORITY, true));

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO;
    }

    public static Scheduler computation() {
        return COMPUTATION;
    }

    public static Scheduler trampoline() {
        return TrampolineScheduler.INSTANCE;
    }
}
