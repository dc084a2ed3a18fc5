/*
 * Function object bound to a mapping presenter. It hands a list of export states to that
 * presenter, and reports the name showFieldAndValues and its JVM signature for reflection.
 */
package unnamed;

import java.util.List;

public final class FieldValuesReference extends FunctionReference implements Function1 {

    public FieldValuesReference(SalesforceMappingPresenter receiver) {
        super(1, receiver);
    }

    /**
     * Rejects a null list, then passes the list and the bound receiver to the presenter's static
     * onFieldsLoaded.
     */
    public final void showFieldValuesList(List<ExportState> p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        SalesforceMappingPresenter.onFieldsLoaded((SalesforceMappingPresenter) this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "showFieldAndValues";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SalesforceMappingPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showFieldAndValues(Ljava/util/List;)V";
    }

    @Override
    public Object invoke3(Object p1) {
        showFieldValuesList((List) p1);
        // Returns Unit, so callers see a one-argument function with no result.
        return Unit.INSTANCE;
    }
}
