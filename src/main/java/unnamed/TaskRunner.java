package unnamed;

/**
 * Abstract executor that runs or schedules Runnables and reports whether it is disposed.
 */
public abstract class TaskRunner {
    public abstract void execute(Runnable runnable);

    public abstract boolean isDisposed();

    public abstract void scheduleTask(Runnable runnable);
}
