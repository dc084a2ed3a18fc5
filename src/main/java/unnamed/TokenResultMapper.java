package unnamed;

/**
 * Function reference that forwards a checked user to toSingleResult on the bound
 * AccountTokenHandler receiver, so it can be passed where a Function1 is expected.
 */
public final class TokenResultMapper extends FunctionReference implements Function1<UserInteractor.CheckUserResult, Single<UriResolver2.Result>> {
    @Override
    public final Single<UriResolver2.Result> invoke(UserInteractor.CheckUserResult p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver is the instance given to the constructor; the cast holds because only an
        // AccountTokenHandler is ever bound.
        return AccountTokenHandler.toSingleResult((AccountTokenHandler)this.receiver, p1);
    }

    public TokenResultMapper(AccountTokenHandler handler) {
        super(1, handler);
    }

    @Override
    public final String getName() {
        return "doOnGetTokenResult";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountTokenHandler.class);
    }

    @Override
    public final String getSignature() {
        return "doOnGetTokenResult(Lcom/mobile/mitavik/accounts/model/interactor/UserInteractor$Result;)Lio/reactivex/Single;";
    }
}
