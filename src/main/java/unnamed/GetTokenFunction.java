/*
 * Function reference bound to an AccountAuthenticator that exposes its getToken method as a
 * Function1 from a String to a Single of the token result.
 */
package unnamed;

public final class GetTokenFunction extends FunctionReference implements Function1<String, Single<AccountAuthenticator.GetTokenResult>> {
    public GetTokenFunction(AccountAuthenticator accountAuthenticator) {
        super(1, accountAuthenticator);
    }

    @Override
    public final String getName() {
        return "getToken";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountAuthenticator.class);
    }

    @Override
    public final String getSignature() {
        // getName, getOwner and this JVM descriptor together identify the target method for Kotlin
        // reflection. invoke rejects a null argument before forwarding it.
        return "getToken(Ljava/lang/String;)Lio/reactivex/Single;";
    }

    @Override
    public final Single<AccountAuthenticator.GetTokenResult> invoke(String argument) {
        Intrinsics.checkParameterIsNotNull(argument, "p1");
        return ((AccountAuthenticator) this.receiver).getToken(argument);
    }
}
