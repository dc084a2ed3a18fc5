package unnamed;

/**
 * Adapts a reference to the presenter's result handler into a one-argument callable; the 1 passed
 * to super is that arity.
 */
public final class PremiumResultHandler extends iBa implements OAa {
    public PremiumResultHandler(PremiumPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String d() {
        return "handleIsPremiumResult";
    }

    @Override
    public final PBa e() {
        return sBa.public_(PremiumPresenter.class);
    }

    @Override
    public final String g() {
        // This descriptor must match the name from d() and the parameter type of handleResult.
        return "handleIsPremiumResult(Lcom/mitavik/mobile/bcr/interactor/premium/PremiumInteractor$Result;)V";
    }

    public final void handleResult(PremiumInteractor.Result p1) {
        // Rejects a null result before it reaches the presenter.
        jBa.byte_(p1, "p1");
        PremiumPresenter.forwardEvent((PremiumPresenter) this.c, p1);
    }

    @Override
    public Object do__3(Object obj) {
        handleResult((PremiumInteractor.Result) obj);
        // The callable returns no value of its own, so it hands back the shared unit object.
        return eza.a;
    }
}
