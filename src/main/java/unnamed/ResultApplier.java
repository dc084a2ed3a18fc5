/*
 * Maps a user check result to a stream of results, starting user observation only when a check has
 * just begun.
 */
package unnamed;

public final class ResultApplier<T, R> implements ThrowingFunction {
    public final UserInteractor interactor;

    public ResultApplier(UserInteractor userInteractor) {
        this.interactor = userInteractor;
    }

    @Override
    public Object apply(Object o) {
        return apply((UserInteractor.CheckUserResult) o);
    }

    public final Observable<UserInteractor.CheckUserResult> apply(UserInteractor.CheckUserResult result) {
        Observable just;
        NullChecks.checkParameter(result, "result");
        if (result instanceof UserInteractor.CheckUserResult.CheckUserStarted) {
            Observable<User> user = UserInteractor.getUserRepository(this.interactor).observeUser();
            // The stream emits ObserveUserStarted first. Each User from the repository is then
            // flat-mapped through UserEntityFunction.
            just = user.flatMap(new FunctionAdapter(UserEntityFunction.INSTANCE))
                    .startWith(UserInteractor.CheckUserResult.ObserveUserStarted.INSTANCE);
        } else {
            // Any other result is re-emitted alone, unchanged.
            just = Observable.just(result);
        }
        return just;
    }
}
