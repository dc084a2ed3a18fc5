/*
 * Bridges a Retrofit call callback to a CompletableFuture, completing it from whichever of
 * onResponse or onFailure runs.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class FutureResultHandler implements Callback {

    public final CompletableFutureCallAdapterFactory.BodyCallAdapter request;
    public final CompletableFuture future;

    public FutureResultHandler(CompletableFutureCallAdapterFactory.BodyCallAdapter adapter,
            CompletableFuture completableFuture) {
        this.request = adapter;
        this.future = completableFuture;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful is true for 2xx codes, and then the body completes the future. Any other
        // code fails the future with an HttpException that wraps the response.
        if (response.isSuccessful()) {
            this.future.complete(response.body());
        } else {
            this.future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        this.future.completeExceptionally(th);
    }
}
