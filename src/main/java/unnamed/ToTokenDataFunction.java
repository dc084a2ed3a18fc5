package unnamed;

/**
 * Function reference that maps a token response to TokenData through the bound TokenMapper
 * receiver.
 */
public final class ToTokenDataFunction extends FunctionReference implements Function1<FrolTokenResponse, TokenData> {
    @Override
    public final TokenData invoke(FrolTokenResponse p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return TokenMapper.toTokenData((TokenMapper) this.receiver, p1);
    }

    public ToTokenDataFunction(TokenMapper tokenMapper) {
        super(1, tokenMapper);
    }

    @Override
    public final String getName() {
        return "toTokenData";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TokenMapper.class);
    }

    @Override
    public final String getSignature() {
        return "toTokenData(Lcom/mobile/mitavik/accounts/model/framework/account/FrolTokenResponse;)Lcom/mobile/mitavik/accounts/model/entity/TokenData;";
    }
}
