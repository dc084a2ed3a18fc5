package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryWithDelay<T, R> implements ThrowingFunction<Throwable, ObservableSource<? extends Function1<? super SyncState, ? extends SyncState>>> {

	public final RetryHandler retryState;
	public final RetryState delayPolicy;

	@Override public final ObservableSource<? extends Function1<SyncState, SyncState>> apply(Throwable throwable) {
		Intrinsics.checkParameter(throwable, "throwable");
		Observable result;
		// Errors the handler accepts restart from the observed state with no delay.
		if (RetryHandler.shouldRetry(retryState, throwable)) {
			result = RetryHandler.getState(retryState).observe().observe().map(StateMapper2.INSTANCE);
		} else if (((RetryState.Start) delayPolicy).getAttemptCount() < 5) {
			result = Completable.timer(1L, TimeUnit.MINUTES)
				.andThen(RetryHandler.updateRetryState(this.retryState,
					((RetryState.Start) delayPolicy).withAttemptCount(((RetryState.Start) delayPolicy).getAttemptCount() + 1)))
				.onErrorReturn(ErrorCodeMapper.INSTANCE.failOnce(throwable));
		} else {
			result = Observable.just(ErrorCodeMapper.INSTANCE.failOnce(throwable));
		}

		return result;
	}

	public RetryWithDelay(RetryHandler retryState, RetryState delayPolicy) {
		this.retryState = retryState;
		this.delayPolicy = delayPolicy;
	}
}
