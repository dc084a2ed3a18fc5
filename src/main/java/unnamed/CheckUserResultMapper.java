package unnamed;

/**
 * Pairs a user check with the sign-in state; IsErrorFilter gives true while a user is signed in (a
 * token is kept, LoginIdle).
 */
public final class CheckUserResultMapper<T, R> implements ThrowingFunction<Boolean, UserState> {
    public final UserInteractor.CheckUserResult result;

    public CheckUserResultMapper(UserInteractor.CheckUserResult result) {
        this.result = result;
    }

    @Override
    public final UserState apply(Boolean signedIn) {
        Intrinsics.checkNotNullParameter(signedIn, "it");
        return new UserState(this.result, signedIn.booleanValue());
    }
}
