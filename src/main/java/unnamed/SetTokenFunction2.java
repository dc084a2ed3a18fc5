/*
 * Kotlin function reference bound to a TokenStorage receiver, reporting setToken as its name and
 * signature. invoke3 rejects a null token and returns the Completable from the receiver's
 * saveToken.
 */
package unnamed;

public final class SetTokenFunction2 extends FunctionReference implements Function1<TokenData, Completable> {
   @Override
   public final KClass getOwner() {
      return Reflection.getOrCreateKotlinClass(TokenStorage.class);
   }

   @Override
   public final String getName() {
      return "setToken";
   }

   @Override
   public final String getSignature() {
      return "setToken(Lcom/mobile/mitavik/accounts/model/entity/TokenData;)Lio/reactivex/Completable;";
   }

   @Override
   public final Completable invoke3(TokenData p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      return ((TokenStorage) receiver).saveToken(p1);
   }

   public SetTokenFunction2(TokenStorage storage) {
      // Arity 1, with the storage as the bound receiver.
      super(1, storage);
   }
}
