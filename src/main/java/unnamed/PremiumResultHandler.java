/*
 * Wraps a PremiumPresenter so it can be passed as a one-argument function. invoke casts its
 * argument to StateHolder.State, hands it to PremiumPresenter.forwardEvent with the held receiver,
 * and returns Unit. getName, getOwner and getSignature describe the referenced member for Kotlin
 * reflection.
 */
package unnamed;

public final class PremiumResultHandler extends FunctionReference implements Function1 {
    public PremiumResultHandler(PremiumPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "handleIsPremiumResult";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PremiumPresenter.class);
    }

    @Override
    public final String getSignature() {
        // This descriptor must match the name from getName() and the parameter type of handleResult.
        return "handleIsPremiumResult(Lcom/mitavik/mobile/bcr/interactor/premium/PremiumInteractor$Result;)V";
    }

    public final void handleResult(StateHolder.State p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        PremiumPresenter.forwardEvent((PremiumPresenter) this.receiver, p1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a StateHolder.State fails here with ClassCastException. A null
        // argument is rejected by checkNotNullParameter in handleResult.
        handleResult((StateHolder.State) obj);
        return Unit.INSTANCE;
    }
}
