/*
 * Function-reference object for the ExistingExpiry constructor. invoke wraps a LocalDateTime2 in a
 * new ExistingExpiry, and the name, owner and signature overrides describe that constructor to
 * reflection. The object holds no state, so the shared INSTANCE can be reused.
 */
package unnamed;

public final class ExistingExpiryConstructor extends FunctionReference implements Function1<LocalDateTime2, AccountAuthenticator.TokenExpiryResult.ExistingExpiry> {
    public static final ExistingExpiryConstructor INSTANCE = new ExistingExpiryConstructor();

    public ExistingExpiryConstructor() {
        // The 1 passed up is the arity, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.TokenExpiryResult.ExistingExpiry.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Lorg/threeten/bp/LocalDateTime;)V";
    }

    @Override
    public final AccountAuthenticator.TokenExpiryResult.ExistingExpiry invoke(LocalDateTime2 p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new AccountAuthenticator.TokenExpiryResult.ExistingExpiry(p1);
    }
}
