/*
 * Function reference to the LicensesFailed constructor. invoke wraps a non-null Throwable in a new
 * LicensesFailed, and getName, getOwner and getSignature describe that constructor for Kotlin
 * reflection; callers share the one INSTANCE.
 */
package unnamed;

public final class ErrorWrapper2 extends FunctionReference implements Function1<Throwable, UserInteractor.LicenseResult.LicensesFailed> {
   public static final ErrorWrapper2 INSTANCE = new ErrorWrapper2();

	@Override
	public final UserInteractor.LicenseResult.LicensesFailed invoke(Throwable p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      return new UserInteractor.LicenseResult.LicensesFailed(p1);
   }

   public ErrorWrapper2() {
      // The arity given to FunctionReference is 1, matching the single Throwable argument.
      super(1);
   }

	@Override
	public final String getName() {
      return "<init>";
   }

	@Override
	public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(UserInteractor.LicenseResult.LicensesFailed.class);
   }

	@Override
	public final String getSignature() {
      return "<init>(Ljava/lang/Throwable;)V";
   }
}
