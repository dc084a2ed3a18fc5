/*
 * Function reference that forwards a Throwable to the error logging of the CustomMorePresenter it
 * was built with. invoke casts its argument, calls handlePremiumStatusError and returns Unit,
 * while getName, getOwner and getSignature describe the referenced method.
 */
package unnamed;

public final class HandlePremiumStatusErrorFunction extends FunctionReference implements Function1 {
    public HandlePremiumStatusErrorFunction(CustomMorePresenter customMorePresenter) {
        super(1, customMorePresenter);
    }

    @Override
    public final String getName() {
        return "handlePremiumStatusError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CustomMorePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "handlePremiumStatusError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        handlePremiumStatusError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void handlePremiumStatusError(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // receiver holds the presenter passed to the constructor.
        CustomMorePresenter.access$logError((CustomMorePresenter) this.receiver, p1);
    }
}
