package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that can also take back a task it has not run yet. execute is declared again from
 * Executor.
 */
public interface RunnableExecutor extends Executor {
    void remove(Runnable runnable);

    @Override
    void execute(Runnable runnable);
}
