package unnamed;

/**
 * Function reference that forwards a token result to doOnGetTokenResult on the bound
 * UserInteractorImpl receiver, so it can be passed where a Function1 is expected.
 */
public final class TokenResultMapper extends FunctionReference implements Function1<UserInteractor.Result, Single<TokenModel.TokenResult>> {
    @Override
    public final Single<TokenModel.TokenResult> invoke(UserInteractor.Result p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver is the instance given to the constructor; the cast holds because only a
        // UserInteractorImpl is ever bound.
        return UserInteractorImpl.doOnGetTokenResult((UserInteractorImpl)this.receiver, p1);
    }

    public TokenResultMapper(UserInteractorImpl userInteractorImpl) {
        super(1, userInteractorImpl);
    }

    @Override
    public final String getName() {
        return "doOnGetTokenResult";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserInteractorImpl.class);
    }

    @Override
    public final String getSignature() {
        return "doOnGetTokenResult(Lcom/mobile/mitavik/accounts/model/interactor/UserInteractor$Result;)Lio/reactivex/Single;";
    }
}
