/*
 * Wraps a SignInPresenter as a one-argument function: invoking it with a string calls
 * SignInPresenter.onSignedIn with the bound presenter and that string, then returns Unit.
 */
package unnamed;

/**
 * Bound function reference to {@code SignInPresenter.onSignedIn(String)}.
 */
public final class SignedInReference extends FunctionReference implements Function1 {
   public SignedInReference(SignInPresenter presenter) {
      super(1, presenter);
   }

   @Override
   public Object invoke(Object p1) {
      this.onSignedIn2((String)p1);
      return Unit.INSTANCE;
   }

   public final void onSignedIn2(String p1) {
      // A null argument fails here before the presenter is reached; a non-string argument already
      // fails at the cast in invoke.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      SignInPresenter.onSignedIn((SignInPresenter)this.receiver, p1);
   }

   @Override
   public final String getName() {
      return "onSignedIn";
   }

   @Override
   public final KClass getOwner() {
      return Reflection.getOrCreateKotlinClass(SignInPresenter.class);
   }

   @Override
   public final String getSignature() {
      return "onSignedIn(Ljava/lang/String;)V";
   }
}
