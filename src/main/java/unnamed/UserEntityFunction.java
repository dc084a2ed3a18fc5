/*
 * A shared function object that wraps a User in a new GetUserSuccess result. d, e and g return the
 * constructor name, the result class via sBa.public_, and the constructor signature string.
 */
package unnamed;

public final class UserEntityFunction extends iBa implements OAa<User, UserInteractor.CheckUserResult.GetUserSuccess> {
    public static final UserEntityFunction INSTANCE = new UserEntityFunction();

    public UserEntityFunction() {
        super(1);
    }

    @Override
    public final String d() {
        return "<init>";
    }

    @Override
    public final PBa e() {
        return sBa.public_(UserInteractor.CheckUserResult.GetUserSuccess.class);
    }

    @Override
    public final String g() {
        return "<init>(Lcom/mobile/mitavik/accounts/model/entity/User;)V";
    }

    @Override
    public final UserInteractor.CheckUserResult.GetUserSuccess do__3(User p1) {
        jBa.byte_(p1, "p1");
        return new UserInteractor.CheckUserResult.GetUserSuccess(p1);
    }
}
