/*
 * A bound function reference on an account repository: invoking it with a non-null string returns
 * the Completable from the repository's updateToken, while it reports itself as refreshToken.
 */
package unnamed;

public final class RefreshTokenFunction extends FunctionReference implements Function1<String, Completable> {
   public RefreshTokenFunction(AccountRepository repository) {
      // Arity 1; the repository becomes the receiver used by invoke.
      super(1, repository);
   }

   @Override
   public final Completable invoke(String p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      return ((AccountRepository)this.receiver).updateToken(p1);
   }

   @Override
   public final String getName() {
      return "refreshToken";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(AccountRepository.class);
   }

   @Override
   public final String getSignature() {
      return "refreshToken(Ljava/lang/String;)Lio/reactivex/Completable;";
   }
}
