/*
 * Adapts a TaskOwner to Runnable: each run passes the held owner to TaskOwner.ioThread.
 */
package unnamed;

public class DelegatingRunnable2 implements Runnable {
    public final TaskOwner delegate;

    public DelegatingRunnable2(TaskOwner delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        TaskOwner.ioThread(delegate);
    }
}
