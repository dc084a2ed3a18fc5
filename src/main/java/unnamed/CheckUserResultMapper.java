package unnamed;

/**
 * Pairs a user check with the sign-in state; IsErrorFilter gives true when nobody is signed in.
 */
public final class CheckUserResultMapper<T, R> implements ThrowingFunction<Boolean, UserState> {
    public final UserInteractor.CheckUserResult result;

    public CheckUserResultMapper(UserInteractor.CheckUserResult result) {
        this.result = result;
    }

    @Override
    public final UserState apply(Boolean notSignedIn) {
        Intrinsics.checkNotNullParameter(notSignedIn, "it");
        return new UserState(this.result, !notSignedIn.booleanValue());
    }
}
