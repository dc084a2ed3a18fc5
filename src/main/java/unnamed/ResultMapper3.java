package unnamed;

public final class ResultMapper3<T, R> implements ThrowingFunction {

    public final SettingsPresenter source;


    @Override
    public Object apply(Object o) {
        return apply((UserInteractor.CheckUserResult) o);
    }

    public final Single<UserState> apply(UserInteractor.CheckUserResult result) {
        Intrinsics.byte_(result, "result");

        // Reads the sign-in state after a user check (IsErrorFilter: somebody signed in), then pairs it
        // with the result through CheckUserResultMapper.
        return this.source.accountInteractor.loginWithCredentials().map(IsErrorFilter.INSTANCE).map(new CheckUserResultMapper<>(result));
    }


    public ResultMapper3(SettingsPresenter source) {
        this.source = source;
    }
}
