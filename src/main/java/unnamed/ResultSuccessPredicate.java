/*
 * Shared function that maps a LoginResult to true only when it is a LoginIdle, returned boxed as
 * an Object through apply.
 */
package unnamed;

public final class ResultSuccessPredicate<T, R> implements ThrowingFunction<T, R> {
    public static final ResultSuccessPredicate INSTANCE;

    static {
        ResultSuccessPredicate resultSuccessPredicate = new ResultSuccessPredicate<>();
        INSTANCE = resultSuccessPredicate;
    }

    public ResultSuccessPredicate() {
        super();
    }

    @Override
    public Object apply(Object o) {
        // An argument that is not a LoginResult fails this cast; null throws in test.
        return test((AccountAuthenticator.LoginResult) o);
    }

    public final boolean test(AccountAuthenticator.LoginResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        boolean matches = result instanceof AccountAuthenticator.LoginResult.LoginIdle;
        return matches;
    }
}
