/*
 * Function reference bound to a TokenStorage that exposes it as a Function1 from TokenData to a
 * Completable.
 */
package unnamed;

public final class SetTokenFunction extends FunctionReference implements Function1<TokenData, Completable> {
    public SetTokenFunction(TokenStorage tokenStorage) {
        super(1, tokenStorage);
    }

    @Override
    public final String getName() {
        return "setToken";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TokenStorage.class);
    }

    @Override
    public final String getSignature() {
        return "setToken(Lcom/mobile/mitavik/accounts/model/entity/TokenData;)Lio/reactivex/Completable;";
    }

    @Override
    public final Completable invoke(TokenData tokenData) {
        Intrinsics.checkParameterIsNotNull(tokenData, "p1");
        // invoke calls the receiver's saveToken with the non-null token data and returns its
        // Completable; the name and signature above are what reflection reports.
        return ((TokenStorage) this.receiver).saveToken(tokenData);
    }
}
