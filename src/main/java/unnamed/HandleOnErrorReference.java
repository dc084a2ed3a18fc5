/*
 * A reflective function object around PromocodeMigration.handleError. getName, getOwner and
 * getSignature describe it as handleOnError, which takes a Throwable and returns void.
 */
package unnamed;

/**
 * Stateless, so one shared INSTANCE serves; invoke hands the error to PromocodeMigration.handleError
 * and returns Unit, and the owner is a top-level package.
 */
public final class HandleOnErrorReference extends FunctionReference implements Function1 {
   public static final HandleOnErrorReference INSTANCE = new HandleOnErrorReference();

   public final void handleError(Throwable error) {
      // A null error throws here with the name p1, before PromocodeMigration sees it.
      Intrinsics.checkNotNullParameter(error, "p1");
      PromocodeMigration.handleError(error);
   }

   @Override
   public Object invoke(Object error) {
      // Anything that is not a Throwable fails at this cast with ClassCastException.
      this.handleError((Throwable) error);
      return Unit.INSTANCE;
   }

   public HandleOnErrorReference() {
      super(1);
   }

   @Override
   public final String getName() {
      return "handleOnError";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // The string is the module name that Reflection is given together with the owning class.
      return Reflection.getOrCreateKotlinPackage(PromocodeMigration.class, "bcr_marketLiteProductionRelease");
   }

   @Override
   public final String getSignature() {
      return "handleOnError(Ljava/lang/Throwable;)V";
   }
}
