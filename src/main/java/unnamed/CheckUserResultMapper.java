/*
 * Turns each sign-in flag that passes through into a UserState that pairs it with the one check
 * result fixed at construction.
 */
package unnamed;

/**
 * Pairs a user check with the sign-in state; IsErrorFilter gives true when somebody is signed in
 * (a stored token, LoginIdle).
 */
public final class CheckUserResultMapper<T, R> implements ThrowingFunction<Boolean, UserState> {
    public final UserInteractor.CheckUserResult result;

    public CheckUserResultMapper(UserInteractor.CheckUserResult result) {
        this.result = result;
    }

    @Override
    public final UserState apply(Boolean signedIn) {
        // A null flag throws before any state is built.
        Intrinsics.checkNotNullParameter(signedIn, "it");
        return new UserState(this.result, signedIn.booleanValue());
    }
}
