/*
 * An Action that, when run, calls SignInPresenter.accessShowErrorState on the presenter it was
 * built with.
 */
package unnamed;

/**
 * Runs when the sign-in is saved: the sign-in screen closes with an OK result.
 */
public final class SignInSuccessAction implements Action {
    public final SignInPresenter presenter;

    public SignInSuccessAction(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        SignInPresenter.accessShowErrorState(this.presenter);
    }
}
