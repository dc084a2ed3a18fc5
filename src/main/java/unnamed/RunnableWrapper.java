/*
 * Forwards run() to the tracker's delayedCheck, read when run is called, not at construction.
 */
package unnamed;

public class RunnableWrapper implements Runnable {
    public final ViewContentTracker task;

    public RunnableWrapper(ViewContentTracker task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.delayedCheck.run();
    }
}
