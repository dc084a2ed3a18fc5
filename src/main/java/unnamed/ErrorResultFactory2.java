/*
 * Function object that turns a Throwable into a LoginError through its one-argument constructor.
 * The name, owner and signature methods describe that constructor reference.
 */
package unnamed;

public final class ErrorResultFactory2 extends FunctionReference implements Function1<Throwable, AccountAuthenticator.LoginResult.LoginError> {
    /**
     * A single shared instance; the object holds no state.
     */
    public static final ErrorResultFactory2 INSTANCE = new ErrorResultFactory2();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.LoginResult.LoginError.class);
    }


    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final AccountAuthenticator.LoginResult.LoginError invoke(Throwable throwable) {
        // A null throwable fails here, before any LoginError is created.
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        return new AccountAuthenticator.LoginResult.LoginError(throwable);
    }

    public ErrorResultFactory2() {
        // Arity 1 matches the single Throwable parameter of invoke.
        super(1);
    }
}
