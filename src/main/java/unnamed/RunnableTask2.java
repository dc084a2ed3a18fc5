/*
 * Adapts a TaskHolder to RunAction, and each run executes the holder's target, looked up at call
 * time.
 */
package unnamed;

public final class RunnableTask2 implements RunAction {
    public final TaskHolder holder;

    @Override
    public final void run() {
        holder.getTarget().execute();
    }

    public RunnableTask2(TaskHolder holder) {
        this.holder = holder;
    }
}
