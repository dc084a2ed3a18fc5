/*
 * A bound function reference on a contact migration controller: each contact result is passed to
 * saveContactOf and its Single is returned, while name and signature report updateDataContactInfo.
 */
package unnamed;

public final class UpdateContactInfoFunction extends FunctionReference implements Function1<ContactMigrationController.ContactResult, Single<?>> {
   public UpdateContactInfoFunction(ContactMigrationController migration) {
      super(1, migration);
   }

   @Override
   public final Single<?> invoke(ContactMigrationController.ContactResult p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      // A null result fails this check with an exception before it reaches the controller.
      return ContactMigrationController.saveContactOf((ContactMigrationController)this.receiver, p1);
   }

   @Override
   public final String getName() {
      return "updateDataContactInfo";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ContactMigrationController.class);
   }

   @Override
   public final String getSignature() {
      return "updateDataContactInfo(Lcom/mitavik/mobile/bcr/interactor/migration/ContactMigrationController$ContactResult;)Lio/reactivex/Single;";
   }
}
