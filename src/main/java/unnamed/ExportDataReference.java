/*
 * Function object bound to an export presenter. It passes a list of export states to that
 * presenter, and reports the name handleExportData and its JVM signature for reflection.
 */
package unnamed;

import java.util.List;

public final class ExportDataReference extends FunctionReference implements Function1 {

    public ExportDataReference(ExportDataPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "handleExportData";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExportDataPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "handleExportData(Ljava/util/List;)V";
    }

    public final void handleExportDataList(List<ExportState> p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The receiver is the presenter given to the constructor, so the cast holds.
        ExportDataPresenter.forwardExportList((ExportDataPresenter) this.receiver, p1);
    }

    @Override
    public Object invoke3(Object p1) {
        handleExportDataList((List) p1);
        // Returns Unit, so callers see a one-argument function with no result.
        return Unit.INSTANCE;
    }
}
