package unnamed;

/**
 * Function reference to saveOnlyRequiredFields of the migration passed in. getName and
 * getSignature must describe that method exactly.
 */
public final class SaveRequiredFieldsFunction extends FunctionReference
        implements Function1<From3To4MigrationRescanEmptyFields.ContactResult, From3To4MigrationRescanEmptyFields.ContactResult> {


    public SaveRequiredFieldsFunction(From3To4MigrationRescanEmptyFields migration) {
        super(1, migration);
    }

    @Override
    public final KDeclarationContainer getOwnerClass() {
        return Reflection.getOrCreateKotlinClass(From3To4MigrationRescanEmptyFields.class);
    }

    @Override
    public final String getName() {
        return "saveOnlyRequiredFields";
    }

    @Override
    public final String getSignature() {
        return "saveOnlyRequiredFields(Lcom/mitavik/mobile/bcr/interactor/migration/From3To4MigrationRescanEmptyFields$ContactResult;)Lcom/mitavik/mobile/bcr/interactor/migration/From3To4MigrationRescanEmptyFields$ContactResult;";
    }


    @Override
    public final
    From3To4MigrationRescanEmptyFields.ContactResult invoke(
    From3To4MigrationRescanEmptyFields.ContactResult p1) {
        Intrinsics.checkParameter(p1,
                "p1");
        // The call goes through filterContactDataOf, while getName reports saveOnlyRequiredFields.
        return From3To4MigrationRescanEmptyFields.filterContactDataOf((From3To4MigrationRescanEmptyFields) this.c, p1);
    }


}
