/*
 * Callable that returns the mainThreadScheduler field of MainThread.MainThreadHolder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable<Scheduler2> {
  @Override
  public Scheduler2 call() throws Exception {
    return ((MainThread.MainThreadHolder) null).mainThreadScheduler;
  }
}
