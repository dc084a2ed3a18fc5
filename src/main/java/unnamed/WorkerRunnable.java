/*
 * Runs a Worker's doWork on the calling thread and completes the worker's future with the result
 * or with the thrown error.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.Worker;

public class WorkerRunnable implements Runnable {
  public final Worker worker;

  public WorkerRunnable(Worker worker) {
    this.worker = worker;
  }

  @Override
  public void run() {
    try {
      ListenableWorker.Result result = this.worker.doWork();
      this.worker.mFuture.set(result);
    } catch (Throwable throwable) {
      this.worker.mFuture.setException(throwable);
    }

  }
}
