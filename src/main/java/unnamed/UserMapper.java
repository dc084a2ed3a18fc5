/*
 * Function-reference object for UserRepository.toUser: invoke passes a FrolUser to mapUser on the
 * bound repository and returns the User, while the other methods give Kotlin reflection the name,
 * owner and JVM signature.
 */
package unnamed;

public final class UserMapper extends FunctionReference implements Function1<FrolUser, User> {
  @Override
  public final User invoke(FrolUser p1) {
    Intrinsics.checkNotNullParameter(p1, "p1");
    return UserRepository.mapUser((UserRepository) this.receiver, p1);
  }

  @Override
  public final String getName() {
    return "toUser";
  }

  @Override
  public final KClass getOwner() {
    return Reflection.getOrCreateKotlinClass(UserRepository.class);
  }

  @Override
  public final String getSignature() {
    return "toUser(Lcom/mobile/mitavik/accounts/model/framework/user/FrolUser;)Lcom/mobile/mitavik/accounts/model/entity/User;";
  }

  public UserMapper(UserRepository repository) {
    // Arity 1, with the repository as the bound receiver.
    super(1, repository);
  }
}
