/*
 * A bound function reference on a user repository that converts a non-null framework user into a
 * User through the repository's mapUser, reporting itself as toUser.
 */
package unnamed;

public final class ToUserFunction extends FunctionReference implements Function1<FrolUser, User> {
   public ToUserFunction(UserRepository repository) {
      super(1, repository);
   }

   @Override
   public final User invoke(FrolUser p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      // The receiver set in the constructor is cast back to the repository it was bound to.
      return UserRepository.mapUser((UserRepository)this.receiver, p1);
   }

   @Override
   public final String getName() {
      return "toUser";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(UserRepository.class);
   }

   @Override
   public final String getSignature() {
      return "toUser(Lcom/mobile/mitavik/accounts/model/framework/user/FrolUser;)Lcom/mobile/mitavik/accounts/model/entity/User;";
   }
}
