/*
 * Turns a Throwable into a replacement stream of CheckUserResult values. The stream first emits
 * GetUserError carrying the throwable, then each user from the repository mapped through
 * UserConstructor. Any later error in that stream becomes a value through ErrorResultFunction
 * instead of terminating the subscriber.
 */
package unnamed;

public final class ThrowableRecoveryFunction<T, R> implements Function<Throwable, ObservableSource<? extends UserInteractor.CheckUserResult>> {
    public final UserInteractor profileInteractor;

    @Override
    public final Observable<UserInteractor.CheckUserResult> apply(Throwable throwable) {
        Intrinsics.byte_(throwable, "throwable");
        Observable<User> profiles = UserInteractor.getUserRepository(this.profileInteractor).observeUser();
        // startWith puts the error result ahead of the repository values, so subscribers see the
        // failure before any user.
        Observable results = profiles.map(new FunctionAdapter(UserConstructor.INSTANCE)).startWith(new UserInteractor.CheckUserResult.GetUserError(throwable));
        return results.onErrorReturn(new FunctionAdapter(ErrorResultFunction.INSTANCE));
    }

    public ThrowableRecoveryFunction(UserInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }
}
