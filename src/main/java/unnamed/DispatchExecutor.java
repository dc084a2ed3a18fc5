/*
 * Executor that forwards every runnable to the shared AppTaskExecutor instance and adds no
 * queueing of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
   @Override
   public void execute(Runnable runnable) {
      AppTaskExecutor.getInstance().execute(runnable);
   }
}
