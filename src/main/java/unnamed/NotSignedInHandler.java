/*
 * Kotlin function-reference object bound to a SalesforceMappingPresenter that stands for its
 * onNotSignedIn(Throwable) method. invoke passes the error to
 * SalesforceMappingPresenter.onSignInError, then returns Unit.
 */
package unnamed;

public final class NotSignedInHandler extends FunctionReference implements Function1 {
    public NotSignedInHandler(SalesforceMappingPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onNotSignedIn";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(SalesforceMappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onNotSignedIn(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        this.reportError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void reportError(Throwable p1) {
        Intrinsics.byte_(p1, "p1");
        SalesforceMappingPresenter.onSignInError((SalesforceMappingPresenter) this.receiver, p1);
    }
}
