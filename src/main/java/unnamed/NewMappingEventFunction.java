/*
 * Function reference that exposes the interactor's onNewMappingEvent as a Function1 turning an
 * export event into a list of field export data.
 */
package unnamed;

import java.util.List;

public final class NewMappingEventFunction extends FunctionReference implements Function1<SalesforceExportInteractorImpl.ExportEvent, List<? extends FieldExportData>> {
    public NewMappingEventFunction(SalesforceExportInteractorImpl interactor) {
        super(1, interactor);
    }

    @Override
    public final String getName() {
        return "onNewMappingEvent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SalesforceExportInteractorImpl.class);
    }

    @Override
    public final String getSignature() {
        return "onNewMappingEvent(Lcom/mitavik/mobile/bcr/interactor/salesforce/SalesforceExportInteractorImpl$ExportEvent;)Ljava/util/List;";
    }

    @Override
    public final List<FieldExportData> invoke(SalesforceExportInteractorImpl.ExportEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "p1");
        // The bound receiver is cast back to the interactor class and passed, with the non-null
        // event, to the static onNewMappingEvent. That method's list is returned as is.
        return SalesforceExportInteractorImpl.onNewMappingEvent((SalesforceExportInteractorImpl) this.receiver, event);
    }
}
