package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that also offers post. execute is declared again from Executor.
 */
public interface RunnableExecutor extends Executor {
    void post(Runnable runnable);

    @Override
    void execute(Runnable runnable);
}
