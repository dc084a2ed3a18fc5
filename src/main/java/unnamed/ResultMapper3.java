package unnamed;

public final class ResultMapper3<T, R> implements ThrowingFunction {

    public final SettingsPresenter source;


    @Override
    public Object apply(Object o) {
        return apply((UserInteractor.CheckUserResult) o);
    }

    public final Single<AccountState> apply(UserInteractor.CheckUserResult result) {
        Intrinsics.byte_(result, "result");

        // Reloads the account after a user check, filters it through IsErrorFilter, then maps it
        // with CheckUserResultMapper built from result.
        return SettingsPresenter.getAccountInteractor(this.source).loadAccount().double_(IsErrorFilter.INSTANCE).double_(new CheckUserResultMapper<>(result));
    }


    public ResultMapper3(SettingsPresenter source) {
        this.source = source;
    }
}
