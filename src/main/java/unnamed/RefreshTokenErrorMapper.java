/*
 * A stateless function object whose invoke wraps a throwable in a refresh-token error, so one
 * shared INSTANCE serves every caller. Its name, owner and signature describe the constructor it
 * stands for.
 */
package unnamed;

/**
 * Function-reference wrapper for the CheckTokenResult.RefreshTokenError(Throwable) constructor: a
 * failed refresh becomes its own error result.
 */
public final class RefreshTokenErrorMapper extends FunctionReference implements Function1<Throwable, AccountAuthenticator.CheckTokenResult.RefreshTokenError> {
    public static final RefreshTokenErrorMapper INSTANCE = new RefreshTokenErrorMapper();

    public RefreshTokenErrorMapper() {
        // 1 is the arity: invoke takes one argument.
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.CheckTokenResult.RefreshTokenError.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes a Throwable and returns void.
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final AccountAuthenticator.CheckTokenResult.RefreshTokenError invoke(Throwable p1) {
        // A null throwable fails here, before any result is built.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new AccountAuthenticator.CheckTokenResult.RefreshTokenError(p1);
    }
}
