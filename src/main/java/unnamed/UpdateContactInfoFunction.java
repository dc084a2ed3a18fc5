package unnamed;

/**
 * Kotlin function reference to updateDataContactInfo on the migration; invoke calls saveContactOf,
 * and the name and signature must stay in step with it.
 */
public final class UpdateContactInfoFunction extends FunctionReference implements Function1<From3To4MigrationRescanEmptyFields.ContactResult, Single<?>> {
   public UpdateContactInfoFunction(From3To4MigrationRescanEmptyFields migration) {
      super(1, migration);
   }

   @Override
   public final Single<?> invoke(From3To4MigrationRescanEmptyFields.ContactResult p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      return From3To4MigrationRescanEmptyFields.saveContactOf((From3To4MigrationRescanEmptyFields)this.receiver, p1);
   }

   @Override
   public final String getName() {
      return "updateDataContactInfo";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(From3To4MigrationRescanEmptyFields.class);
   }

   @Override
   public final String getSignature() {
      return "updateDataContactInfo(Lcom/mitavik/mobile/bcr/interactor/migration/From3To4MigrationRescanEmptyFields$ContactResult;)Lio/reactivex/Single;";
   }
}
