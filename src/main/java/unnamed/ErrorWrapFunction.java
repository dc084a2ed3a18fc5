/*
 * A function reference to the LogoutError constructor: invoke3 wraps a non-null Throwable in a new
 * LogoutError. getName, getOwner and getSignature report that constructor for Kotlin reflection,
 * and INSTANCE is the shared instance.
 */
package unnamed;

public final class ErrorWrapFunction extends FunctionReference
        implements Function1<Throwable, AccountAuthenticator.LogoutResult.LogoutError> {

    public ErrorWrapFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.LogoutResult.LogoutError.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    public static final ErrorWrapFunction INSTANCE = new ErrorWrapFunction();

    @Override
    public final AccountAuthenticator.LogoutResult.LogoutError invoke3(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "p1");
        return new AccountAuthenticator.LogoutResult.LogoutError(throwable);
    }
}
