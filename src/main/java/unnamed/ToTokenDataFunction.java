/*
 * Bound function reference that converts a TokenResponse into TokenData by calling
 * FrolAccountRepository.toTokenModel on the repository passed to the constructor.
 */
package unnamed;

public final class ToTokenDataFunction extends FunctionReference implements Function1<TokenResponse, TokenData> {
    @Override
    public final TokenData invoke(TokenResponse p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // A null response is rejected first. The receiver cast holds because the constructor only
        // accepts a FrolAccountRepository.
        return FrolAccountRepository.toTokenModel((FrolAccountRepository) this.receiver, p1);
    }

    public ToTokenDataFunction(FrolAccountRepository tokenMapper) {
        super(1, tokenMapper);
    }

    @Override
    public final String getName() {
        return "toTokenData";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FrolAccountRepository.class);
    }

    @Override
    public final String getSignature() {
        return "toTokenData(Lcom/mobile/mitavik/accounts/model/framework/account/FrolTokenResponse;)Lcom/mobile/mitavik/accounts/model/entity/TokenData;";
    }
}
