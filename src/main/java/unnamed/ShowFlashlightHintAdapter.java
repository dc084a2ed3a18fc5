/*
 * Binds Presenter.showFlashlightHint to one Presenter as a one-argument function that returns
 * Unit.
 */
package unnamed;

public final class ShowFlashlightHintAdapter extends FunctionReference implements Function1 {
    /** {@inheritDoc} */
    @Override
    public Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for an
        // argument that is not a Boolean.
        invokeShowFlashlightHint((Boolean)obj);
        return Unit.INSTANCE;
    }

    public final void invokeShowFlashlightHint(boolean z) {
        Presenter.showFlashlightHint((Presenter)this.receiver, z);
    }

    public ShowFlashlightHintAdapter(Presenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "showFlashlightHint";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Presenter.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor: the method takes a boolean and returns void.
        return "showFlashlightHint(Z)V";
    }
}
