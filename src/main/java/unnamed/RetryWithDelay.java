/*
 * Decides how a sync stream reacts to an error and returns a source of state updates. When
 * ItemRepositoryImpl.shouldRetry accepts the error, the account is logged out. Otherwise a delayed
 * retry is scheduled while the attempt count is below 5, and past that limit the error becomes a
 * failure update.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryWithDelay<T, R> implements ThrowingFunction<Throwable, ObservableSource<? extends Function1<? super SyncState, ? extends SyncState>>> {

	public final ItemRepositoryImpl retryState;
	public final RetryState delayPolicy;

	@Override public final ObservableSource<? extends Function1<SyncState, SyncState>> apply(Throwable throwable) {
		Intrinsics.checkParameter(throwable, "throwable");
		Observable result;
		// A refused token signs the account out and stops the sync at once, with no retry.
		if (ItemRepositoryImpl.shouldRetry(retryState, throwable)) {
			result = ItemRepositoryImpl.getAccountInteractor(retryState).logout().toObservable().map(StateMapper2.INSTANCE);
		} else if (((RetryState.Start) delayPolicy).getAttemptCount() < 5) {
			result = Completable.timer(1L, TimeUnit.MINUTES)
				.andThen(ItemRepositoryImpl.updateRetryState(this.retryState,
					((RetryState.Start) delayPolicy).withAttemptCount(((RetryState.Start) delayPolicy).getAttemptCount() + 1)))
				.onErrorReturnItem(ErrorCodeMapper.INSTANCE.failOnce(throwable));
		} else {
			result = Observable.just(ErrorCodeMapper.INSTANCE.failOnce(throwable));
		}

		return result;
	}

	public RetryWithDelay(ItemRepositoryImpl retryState, RetryState delayPolicy) {
		this.retryState = retryState;
		this.delayPolicy = delayPolicy;
	}
}
