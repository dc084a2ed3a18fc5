package unnamed;

/** Runnable using a {@link TaskWrapper} internally. */
public class RunnableTask implements Runnable {
    public final TaskWrapper task;

    public RunnableTask(TaskWrapper task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Each run wraps the task again and executes it, so running twice executes the task twice.
        TaskWrapper.wrap(task).execute();
    }

}
