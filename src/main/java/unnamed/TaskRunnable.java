/*
 * When run, passes the ValueHolder's value, read at that moment rather than at construction, to
 * the Dispatcher.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final ValueHolder action;

    public TaskRunnable(Dispatcher dispatcher, ValueHolder action) {
        this.dispatcher = dispatcher;
        this.action = action;
    }

    @Override
    public final void run() {
        dispatcher.dispatch(this.action.value);
    }
}
