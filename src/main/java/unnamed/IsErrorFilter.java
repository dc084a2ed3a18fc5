/*
 * Predicate over login results that is true exactly when the result is a LoginIdle instance; the
 * untyped apply casts its argument and boxes the answer.
 */
package unnamed;

public final class IsErrorFilter<T, R> implements ThrowingFunction<T, R> {
    public static final IsErrorFilter INSTANCE = new IsErrorFilter<>();

    public final boolean isError(AccountAuthenticator.LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "it");
        return loginResult instanceof AccountAuthenticator.LoginResult.LoginIdle;
    }

    @Override
    public Object apply(Object o) {
        return isError((AccountAuthenticator.LoginResult) o);
    }
}
