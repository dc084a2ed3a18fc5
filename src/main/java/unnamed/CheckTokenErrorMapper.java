/*
 * Wraps a throwable in a CheckTokenError as a Kotlin function reference: getOwner names the error
 * class, and getName and getSignature name its one-argument constructor.
 */
package unnamed;

/**
 * Function-reference wrapper for the CheckTokenResult.CheckTokenError(Throwable) constructor: a
 * failed token check becomes its error result.
 */
public final class CheckTokenErrorMapper extends FunctionReference implements Function1<Throwable, AccountAuthenticator.CheckTokenResult.CheckTokenError> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final CheckTokenErrorMapper INSTANCE = new CheckTokenErrorMapper();

    public CheckTokenErrorMapper() {
        super(1);
    }

    @Override
    public final String getName() {
        // Names the constructor, the member this reference stands for.
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.CheckTokenResult.CheckTokenError.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final AccountAuthenticator.CheckTokenResult.CheckTokenError invoke(Throwable p1) {
        // A null throwable throws here instead of producing an error result.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new AccountAuthenticator.CheckTokenResult.CheckTokenError(p1);
    }
}
