/*
 * Creates daemon worker threads named from a shared counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCounter;

   @Override
   public final Thread newThread(Runnable r) {
      // incrementAndGet runs before the name is built, so the first thread is named
      // CommonPool-worker-1, and threads sharing the counter never get the same number.
      Thread thread = new Thread(r, "CommonPool-worker-" + this.threadCounter.incrementAndGet());
      // Daemon threads do not keep the JVM alive.
      thread.setDaemon(true);
      return thread;
   }

   public PoolThreadFactory(AtomicInteger threadCounter) {
      super();
      this.threadCounter = threadCounter;
   }
}
