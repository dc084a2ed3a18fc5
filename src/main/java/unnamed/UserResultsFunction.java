/*
 * Maps each result to a stream. CheckUserIdle is replaced by observeUser's stream, and any other
 * result becomes a one-item Observable of itself.
 */
package unnamed;

/**
 * Once the check of the user is under way (CheckUserIdle), the stored user's results follow;
 * every other result is passed on as it is.
 */
public final class UserResultsFunction<T, R> implements ThrowingFunction<UserInteractor.CheckUserResult, ObservableSource<UserInteractor.CheckUserResult>> {
    public final UserInteractor interactor;

    public UserResultsFunction(UserInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final ObservableSource<UserInteractor.CheckUserResult> apply(UserInteractor.CheckUserResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // CheckUserIdle itself is not passed on; only what observeUser emits takes its place.
        if (result instanceof UserInteractor.CheckUserResult.CheckUserIdle) {
            return this.interactor.observeUser();
        }
        return Observable.just(result);
    }
}
