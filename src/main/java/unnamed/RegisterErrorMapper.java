/*
 * Wraps a failed registration's throwable in the registration error result. It holds no state, so
 * the single INSTANCE is shared. getName, getOwner and getSignature identify the wrapped
 * constructor.
 */
package unnamed;

/**
 * Function-reference wrapper for the RegisterResult.RegisterError(Throwable) constructor: a failed
 * registration becomes its error result.
 */
public final class RegisterErrorMapper extends FunctionReference implements Function1<Throwable, AccountAuthenticator.RegisterResult.RegisterError> {
    public static final RegisterErrorMapper INSTANCE = new RegisterErrorMapper();

    public RegisterErrorMapper() {
        // The arity is 1, matching the single Throwable that invoke takes.
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.RegisterResult.RegisterError.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor of a constructor that takes one Throwable.
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final AccountAuthenticator.RegisterResult.RegisterError invoke(Throwable p1) {
        // Rejects a null throwable before constructing the error.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new AccountAuthenticator.RegisterResult.RegisterError(p1);
    }
}
