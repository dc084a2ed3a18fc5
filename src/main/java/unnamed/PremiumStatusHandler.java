/*
 * Function reference object that forwards one state value to CustomMorePresenter's premium-status
 * handler on the stored receiver and returns Unit. Its name, owner and signature describe that
 * target for reflection.
 */
package unnamed;

public final class PremiumStatusHandler extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        handlePremiumStatus((StateHolder.State) p1);
        return Unit.INSTANCE;
    }

    public final void handlePremiumStatus(StateHolder.State result) {
        Intrinsics.checkNotNullParameter(result, "p1");
        CustomMorePresenter.access$onPremiumStatus((CustomMorePresenter) this.receiver, result);
    }

    @Override
    public final String getName() {
        return "handlePremiumStatusSuccess";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(CustomMorePresenter.class);
    }

    @Override
    public final String getSignature() {
        return
                "handlePremiumStatusSuccess(Lcom/mitavik/mobile/bcr/interactor/premium/PremiumInteractor$Result;)V";
    }

    public PremiumStatusHandler(CustomMorePresenter receiver) {
        // Arity 1 matches the single argument invoke accepts; the base reference stores the
        // receiver that handlePremiumStatus casts.
        super(1, receiver);
    }
}
