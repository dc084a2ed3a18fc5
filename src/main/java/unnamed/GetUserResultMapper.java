/*
 * Acts as an error handler for a user stream. Whatever the throwable is, it switches to the
 * repository's observeUsers, maps each item through UserConstructor and emits GetUserStarted
 * first.
 */
package unnamed;

/**
 * When the stored user can't be read, the user is got from the server instead.
 */
public final class GetUserResultMapper<T, R> implements ThrowingFunction<Throwable, ObservableSource<UserInteractor.CheckUserResult>> {
    public final UserInteractor interactor;

    public GetUserResultMapper(UserInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final ObservableSource<UserInteractor.CheckUserResult> apply(Throwable throwable) {
        // Only null is rejected; the error itself does not affect which stream is returned.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Observable<UserInteractor.CheckUserResult> remote = UserInteractor.getUserRepository(this.interactor).observeUsers()
                .toObservable().map(new FunctionAdapter8(UserConstructor.INSTANCE));
        // startWith puts GetUserStarted ahead of the remote results, so observers see the fetch
        // begin before any user arrives.
        return remote.startWith(UserInteractor.CheckUserResult.GetUserStarted.INSTANCE);
    }
}
