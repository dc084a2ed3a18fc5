/*
 * Function object that wraps a User in a new GetUserSuccess, usable wherever a one-argument
 * function from User is expected. The shared INSTANCE reports itself as the GetUserSuccess
 * constructor: name <init>, owner GetUserSuccess, and arity 1 passed to super.
 */
package unnamed;

public final class UserConstructorReference extends FunctionReference implements
   Function1<User, UserInteractor.CheckUserResult.GetUserSuccess> {
   public static final UserConstructorReference INSTANCE = new UserConstructorReference();

   @Override
   public final UserInteractor.CheckUserResult.GetUserSuccess invoke(User p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      return new UserInteractor.CheckUserResult.GetUserSuccess(p1);
   }

   public UserConstructorReference() {
      super(1);
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KClass getOwner() {
      return Reflection.getOrCreateKotlinClass(UserInteractor.CheckUserResult.GetUserSuccess.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Lcom/mobile/mitavik/accounts/model/entity/User;)V";
   }
}
