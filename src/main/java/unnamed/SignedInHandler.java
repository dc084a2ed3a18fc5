/*
 * A Function1 bound to a SalesforceMappingPresenter as its receiver. invoke unboxes the Boolean
 * argument and calls onSignedIn. true calls SalesforceMappingPresenter.onFieldSelected and false
 * calls onNotSignedIn, each on that receiver. getName, getOwner and getSignature describe the
 * reference for reflection.
 */
package unnamed;

/**
 * Function reference to SalesforceMappingPresenter.onSignedIn: signed in, the mapping's fields
 * load; not signed in, the sign-in button shows.
 */
public final class SignedInHandler extends FunctionReference implements Function1 {
    public SignedInHandler(SalesforceMappingPresenter presenter) {
        // The 1 is the function's arity, and the presenter becomes the receiver used by
        // onSignedIn.
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onSignedIn";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(SalesforceMappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        // A JVM descriptor: one boolean argument (Z) and a void result (V).
        return "onSignedIn(Z)V";
    }

    @Override
    public Object invoke(Object isSignedIn) {
        // The cast and unboxing throw if the argument is null or not a Boolean. The function
        // reports Unit because onSignedIn returns nothing.
        this.onSignedIn((Boolean) isSignedIn);
        return Unit.INSTANCE;
    }

    public final void onSignedIn(boolean p1) {
        if (p1) {
            SalesforceMappingPresenter.onFieldSelected((SalesforceMappingPresenter) this.receiver);
        } else {
            SalesforceMappingPresenter.onNotSignedIn((SalesforceMappingPresenter) this.receiver);
        }
    }
}
