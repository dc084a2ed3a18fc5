/*
 * Bridges an HTTP call's result callbacks into a CompletableFuture. A response completes the
 * future normally and a throwable completes it exceptionally, so callers can wait on the future or
 * chain work onto it.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class FutureResultListener implements ResultCallback {
	public final HttpClientEngine.Callback owner;
	public final CompletableFuture future;

	public FutureResultListener(HttpClientEngine.Callback owner, CompletableFuture future) {
		this.owner = owner;
		this.future = future;
	}

	@Override
	public void onSuccess(HttpCall call, Response response) {
		future.complete(response);
	}

	@Override
	public void onFailure(HttpCall call, Throwable throwable) {
		future.completeExceptionally(throwable);
	}
}
