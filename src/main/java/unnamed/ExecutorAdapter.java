/*
 * Executor that passes each command unchanged to DefaultTaskExecutor.getInstance().scheduleTask.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    @Override
    public void execute(Runnable command) {
        DefaultTaskExecutor.getInstance().scheduleTask(command);
    }
}
