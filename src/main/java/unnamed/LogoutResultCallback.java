/*
 * A one-argument function reference to the presenter's onLogoutResult. invoke casts its argument
 * to LogoutResult and forwards it, with the bound presenter, to
 * AccountPresenter.accessOnLogoutResult, then returns Unit. getName, getOwner and getSignature
 * report the referenced method's name, owning class and JVM descriptor.
 */
package unnamed;

public final class LogoutResultCallback extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object obj) {
        handleLogoutResult((AccountInteractor.LogoutResult) obj);
        return Unit.INSTANCE;
    }

    public final void handleLogoutResult(AccountInteractor.LogoutResult p1) {
        Intrinsics.byte_(p1, "p1");
        AccountPresenter.accessOnLogoutResult((AccountPresenter) this.receiver, p1);
    }

    public LogoutResultCallback(AccountPresenter presenter) {
        // Arity 1 with the presenter bound as receiver, which handleLogoutResult casts back to
        // AccountPresenter.
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onLogoutResult";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.public_(AccountPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onLogoutResult(Lcom/mobile/mitavik/accounts/model/interactor/AccountInteractor$LogoutResult;)V";
    }
}
