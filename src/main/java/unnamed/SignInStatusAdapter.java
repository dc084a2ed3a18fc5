/*
 * Binds onSignInStatusLoaded of one SalesforceSignInPresenter as a one-argument function, so a
 * Boolean result can go straight to the presenter.
 */
package unnamed;

public final class SignInStatusAdapter extends FunctionReference implements Function1 {
    /** {@inheritDoc} */
    @Override
    public Object invoke(Object obj) {
        // Unboxing throws NullPointerException when obj is null.
        notifySignInStatusLoaded((Boolean)obj);
        return Unit.INSTANCE;
    }

    public final void notifySignInStatusLoaded(boolean z) {
        ((SalesforceSignInPresenter)this.receiver).onSignInStatusLoaded(z);
    }

    public SignInStatusAdapter(SalesforceSignInPresenter salesforceSignInPresenter) {
        // Records arity one and stores the presenter as the receiver that notifySignInStatusLoaded
        // casts back.
        super(1, salesforceSignInPresenter);
    }

    @Override
    public final String getName() {
        return "onSignInStatusLoaded";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SalesforceSignInPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onSignInStatusLoaded(Z)V";
    }
}
