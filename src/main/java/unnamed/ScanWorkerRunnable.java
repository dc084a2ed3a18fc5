/*
 * Runs a scan task in two stages, with createRunnable giving each task its own inner runnable.
 * Running it enqueues the task input on a ScanQueue built from the worker's params. If tryHandle
 * rejects that result, the same input is scanned by the ScanInteractor, whose result is delivered
 * without further checks. The static getters give the inner callbacks access to the outer worker's
 * fields.
 */
package unnamed;

public class ScanWorkerRunnable extends ScanWorker {
   public final ScanQueue queue;
   public final ScanInteractor interactor;

  public ScanWorkerRunnable(ScanWorkerParams params, ScanInteractor interactor) {
      super(params);
      this.queue = new ScanQueue(params);
      this.interactor = interactor;
   }

   public static ScanQueue getQueue(ScanWorkerRunnable worker) {
      return worker.queue;
   }

   public static ScanInteractor getInteractor(ScanWorkerRunnable worker) {
      return worker.interactor;
   }

   @Override
   public Runnable createRunnable(ScanWorker.ScanTask callback) {
      return this.new ScanRunnable(callback);
   }

   // Asks the queue first and falls back to the interactor when the task does not accept that result.
   private class ScanRunnable implements Runnable {
      public final ScanWorker.ScanTask callback;
      /**
       * firstStep drives the queue stage and secondStep the interactor stage; both share this
       * runnable's callback.
       */
      public final ScanWorkerRunnable.ScanRunnable.ErrorCallback firstStep = this.new ErrorCallback();
      public final ScanWorkerRunnable.ScanRunnable.SuccessCallback secondStep = this.new SuccessCallback();

      public ScanRunnable(ScanWorker.ScanTask callback) {
         this.callback = callback;
      }

      @Override
      public void run() {
         firstStep.start();
      }

      private class ErrorCallback implements ScanInteractor.Callback {

         public ErrorCallback() {
         }

         public void start() {
            getQueue(ScanWorkerRunnable.this).enqueue(callback.getInput(), (ScanInteractor.Callback)this);
         }

         @Override
         public void onResult(ScanResult result) {
            // A true return ends the task at the queue stage; only false leads on to the
            // interactor.
            if (!callback.tryHandle(result)) {
               secondStep.start();
            }
         }
      }

      private class SuccessCallback implements ScanInteractor.Callback {

         public SuccessCallback() {
         }

         public void start() {
            getInteractor(ScanWorkerRunnable.this).scan(callback.getInput(), (ScanInteractor.Callback)this);
         }

         @Override
         public void onResult(ScanResult result) {
            callback.deliverResult(result);
         }
      }
   }
}
