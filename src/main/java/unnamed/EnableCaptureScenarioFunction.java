/*
 * A function reference of arity one that forwards a Boolean argument to
 * Presenter.enableCaptureScenario on the bound presenter. Its name, owner and signature describe
 * that target for reflection.
 */
package unnamed;

public final class EnableCaptureScenarioFunction extends FunctionReference implements Function1 {
    public EnableCaptureScenarioFunction(Presenter presenter) {
        // Arity 1, with the presenter as the bound receiver.
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "enableCaptureScenario";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Presenter.class);
    }

    @Override
    public final String getSignature() {
        return "enableCaptureScenario(Z)V";
    }

    public final void setScenarioEnabled(boolean enabled) {
        Presenter.enableCaptureScenario((Presenter) this.receiver, enabled);
    }

    @Override
    public Object invoke(Object value) {
        // Unboxes the argument: a non-Boolean value throws ClassCastException, and null throws
        // NullPointerException.
        this.setScenarioEnabled(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
