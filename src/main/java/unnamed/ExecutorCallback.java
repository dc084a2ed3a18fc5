/*
 * Relays HTTP call results to a delegate on the dispatcher's executor. Both methods pass the
 * dispatcher to the delegate, never the original call.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ExecutorCallback implements ResultHandler2 {
   public final ExecutorCallFactory.CallDispatcher dispatcher;
   public final ResultHandler2 delegate;

   public ExecutorCallback(ExecutorCallFactory.CallDispatcher dispatcher, ResultHandler2 delegate) {
      this.dispatcher = dispatcher;
      this.delegate = delegate;
   }

   @Override
   public void onResponse(HttpCall call, HttpResult response) {
      Executor executor = this.dispatcher.executor;
      ResultHandler2 callback = this.delegate;
      executor.execute(() -> {
         // Cancellation is checked on the executor thread, so a call canceled after its response
         // arrived is reported as an IOException failure.
         if (dispatcher.call.isCanceled()) {
            callback.onFailure(dispatcher, new IOException("Canceled"));
         } else {
            callback.onResponse(dispatcher, response);
         }
      });
   }

   @Override
   public void onFailure(HttpCall call, Throwable t) {
      Executor executor = this.dispatcher.executor;
      ResultHandler2 callback = this.delegate;
      executor.execute(() -> callback.onFailure(dispatcher, t));
   }
}
