/*
 * Bound function reference: invoke casts its argument to MappingItem, passes it to the presenter,
 * and returns Unit. getName, getOwner and getSignature describe the referenced function for
 * reflection.
 */
package unnamed;

/**
 * Function reference that forwards a loaded field mapping to showMappingField on the bound presenter.
 */
public final class FieldMappingLoadHandler extends FunctionReference implements Function1 {
    public FieldMappingLoadHandler(final PickBcrValuePresenter pickBcrValuePresenter) {
        // Arity 1, with the presenter as the bound receiver that onLoaded casts back.
        super(1, pickBcrValuePresenter);
    }

    public final void onLoaded(final MappingItem p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((PickBcrValuePresenter)this.receiver).showMappingField(p1);
    }

    @Override
    public final String getName() {
        return "onFieldMappingLoaded";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PickBcrValuePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFieldMappingLoaded(Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldMapping;)V";
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a MappingItem fails with ClassCastException before onLoaded
        // runs.
        this.onLoaded((MappingItem)value);
        return Unit.INSTANCE;
    }
}
