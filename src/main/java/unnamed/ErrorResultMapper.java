/*
 * Function object that turns a Throwable into a new GetTokenError wrapping it. It describes itself
 * as a reference to that class's constructor: name "<init>", owner GetTokenError, and the JVM
 * descriptor of a constructor taking a Throwable and returning void. INSTANCE is the shared
 * instance.
 */
package unnamed;

public final class ErrorResultMapper extends FunctionReference implements Function1<Throwable, AccountAuthenticator.GetTokenResult.GetTokenError> {
    public ErrorResultMapper() {
        super(1);
    }

    @Override public final String getName() {
        return "<init>";
    }

    @Override public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.GetTokenResult.GetTokenError.class);
    }

    @Override public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    final public static ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override public final AccountAuthenticator.GetTokenResult.GetTokenError invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new AccountAuthenticator.GetTokenResult.GetTokenError(p1);
    }
}
