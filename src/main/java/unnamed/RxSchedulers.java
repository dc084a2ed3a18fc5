/*
 * Supplies RxJava's computation and io schedulers and the main-thread scheduler, each checked to
 * be non-null before it is returned.
 */
package unnamed;

public final class RxSchedulers implements SchedulerProvider {

    @Override
    public Scheduler computation() {
        Scheduler computation = Schedulers.computation();
        Intrinsics.checkExpressionValueIsNotNull(computation, "Schedulers.computation()");
        return computation;
    }

    @Override
    public Scheduler io() {
        Scheduler io = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");
        return io;
    }

    @Override
    public Scheduler mainThread() {
        // The main-thread scheduler is cast to Scheduler here, so any other type fails with
        // ClassCastException.
        Scheduler mainThread = (Scheduler) MainThread.getMainThreadScheduler();
        Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
        return mainThread;
    }
}
