/*
 * Function reference bound to a UserRepository that turns a UserBalance into a Balance through
 * UserRepository.mapBalance. getName, getOwner and getSignature describe the referenced method for
 * reflection.
 */
package unnamed;

/**
 * Transform frol user balance to {@link Balance}.
 */
public final class UserBalanceMapper extends FunctionReference implements Function1<UserBalance, Balance> {
    @Override
    public final String getName() {
        return "toUserBalance";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.classOf(UserRepository.class);
    }

    @Override
    public final String getSignature() {
        return "toUserBalance(Lcom/mobile/mitavik/accounts/model/framework/user/FrolUserBalance;)Lcom/mobile/mitavik/accounts/model/entity/UserBalance;";
    }

    public UserBalanceMapper(UserRepository userRepository) {
        // Arity 1; the repository becomes the receiver.
        super(1, userRepository);
    }

    @Override
    public final Balance invoke(UserBalance userBalance) {
        Intrinsics.checkNotNullParameter(userBalance, "p1");
        // invoke casts that receiver back to UserRepository and passes it to mapBalance.
        return UserRepository.mapBalance((UserRepository) this.receiver, userBalance);
    }
}
