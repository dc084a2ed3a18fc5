package unnamed;

/**
 * Supplies the schedulers for I/O, computation and main-thread work.
 */
public interface SchedulerProvider {

    Scheduler2 io();

    Scheduler2 computation();

    Scheduler2 mainThread();

    /** The presenters' name of mainThread. */
    default Scheduler2 ui() {
        return mainThread();
    }
}
