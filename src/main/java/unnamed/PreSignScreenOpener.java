/*
 * A zero-argument function object bound to a SalesforceMappingPresenter: getName, getOwner and
 * getSignature describe it to reflection, and invoke calls onMappingDone with the bound presenter.
 */
package unnamed;

/**
 * Function reference to SalesforceMappingPresenter.openPreSignScreen: the sign-in screen, which
 * goes on to the mapping.
 */
public final class PreSignScreenOpener extends FunctionReference implements Function0 {
    public PreSignScreenOpener(SalesforceMappingPresenter presenter) {
        // Arity 0, and the presenter becomes the bound receiver that invoke reads.
        super(0, presenter);
    }

    @Override
    public final String getName() {
        return "openPreSignScreen";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(SalesforceMappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        // A JVM descriptor: no arguments, void result.
        return "openPreSignScreen()V";
    }

    @Override
    public Object invoke() {
        SalesforceMappingPresenter.onMappingDone((SalesforceMappingPresenter) this.receiver);
        return Unit.INSTANCE;
    }
}
