/*
 * A shared, argument-free function reference whose invocation runs the promo code migration and
 * returns Unit, with its reflective name and signature describing handleOnSuccess.
 */
package unnamed;

public final class HandleOnSuccessReference extends FunctionReference implements Function0 {
   public static final HandleOnSuccessReference INSTANCE = new HandleOnSuccessReference();

   public final void handleSuccess() {
      PromocodeMigration.runMigration();
   }

   @Override
   public Object invoke() {
      this.handleSuccess();
      return Unit.INSTANCE;
   }

   public HandleOnSuccessReference() {
      super(0);
   }

   @Override
   public final String getName() {
      return "handleOnSuccess";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // The owner is the package facade of PromocodeMigration, identified by the given module name
      // string.
      return Reflection.getOrCreateKotlinPackage(PromocodeMigration.class, "bcr_marketLiteProductionRelease");
   }

   @Override
   public final String getSignature() {
      return "handleOnSuccess()V";
   }
}
