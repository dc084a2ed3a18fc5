/*
 * One-argument function reference over a ContactMigrationController. It maps a ContactResult
 * through filterContactDataOf on the stored receiver.
 */
package unnamed;

public final class SaveRequiredFieldsFunction extends FunctionReference
        implements Function1<ContactMigrationController.ContactResult, ContactMigrationController.ContactResult> {


    public SaveRequiredFieldsFunction(ContactMigrationController migration) {
        super(1, migration);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ContactMigrationController.class);
    }

    /**
     * Name and signature are reflection metadata for the reference, and invoke does not read them.
     */
    @Override
    public final String getName() {
        return "saveOnlyRequiredFields";
    }

    @Override
    public final String getSignature() {
        return "saveOnlyRequiredFields(Lcom/mitavik/mobile/bcr/interactor/migration/ContactMigrationController$ContactResult;)Lcom/mitavik/mobile/bcr/interactor/migration/ContactMigrationController$ContactResult;";
    }


    @Override
    public final
    ContactMigrationController.ContactResult invoke(
    ContactMigrationController.ContactResult p1) {
        // A null input fails here, reported under the parameter name p1, before the receiver is
        // called.
        Intrinsics.checkParameter(p1,
                "p1");
        return ContactMigrationController.filterContactDataOf((ContactMigrationController) this.receiver, p1);
    }


}
