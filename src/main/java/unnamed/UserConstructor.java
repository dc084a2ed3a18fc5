/*
 * Function-reference object for the GetUserSuccess constructor: invoke takes a non-null User and
 * wraps it in a new success result, so the constructor can be passed as a one-argument function.
 */
package unnamed;

public final class UserConstructor extends FunctionReference implements Function1<User, UserInteractor.CheckUserResult.GetUserSuccess> {
    public static final UserConstructor INSTANCE = new UserConstructor();

    @Override
    public final String getName() {
        // "<init>" is the JVM's name for a constructor; the signature describes one User argument
        // and no return value.
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserInteractor.CheckUserResult.GetUserSuccess.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Lcom/mobile/abbyy/accounts/model/entity/User;)V";
    }

    @Override
    public final UserInteractor.CheckUserResult.GetUserSuccess invoke(User user) {
        Intrinsics.checkNotNullParameter(user, "p1");
        return new UserInteractor.CheckUserResult.GetUserSuccess(user);
    }

    public UserConstructor() {
        super(1);
    }
}
