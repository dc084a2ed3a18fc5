/*
 * Turns a stored refresh-token string into AccountAuthenticator.LocalTokenResult.ExistingToken. It
 * does this as a one-argument Kotlin function reference to that class's constructor, so it can be
 * passed wherever a Function1 is expected.
 */
package unnamed;

/**
 * Function-reference wrapper for the LocalTokenResult.ExistingToken(String) constructor: a stored
 * refresh token becomes ExistingToken.
 */
public final class LocalTokenMapper extends FunctionReference implements Function1<String, AccountAuthenticator.LocalTokenResult.ExistingToken> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LocalTokenMapper INSTANCE = new LocalTokenMapper();

    public LocalTokenMapper() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.LocalTokenResult.ExistingToken.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the referenced constructor: one String argument, void return.
        return "<init>(Ljava/lang/String;)V";
    }

    @Override
    public final AccountAuthenticator.LocalTokenResult.ExistingToken invoke(String p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new AccountAuthenticator.LocalTokenResult.ExistingToken(p1);
    }
}
