/*
 * On each LoginResult, IsErrorFilter decides the path. Results it flags make the presenter load
 * the user, and all others make the view state restore the account description, so the settings
 * screen always gets one of the two.
 */
package unnamed;

/**
 * The sign-in state on the settings screen: a signed-in user is loaded, otherwise the account's
 * description is restored.
 */
public final class LoginStateHandler implements Consumer<AccountAuthenticator.LoginResult> {
    public final SettingsPresenter presenter;

    public LoginStateHandler(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(AccountAuthenticator.LoginResult result) {
        // LoginIdle is a stored token: somebody is signed in.
        if (IsErrorFilter.INSTANCE.isError(result)) {
            this.presenter.loadUser();
        } else {
            this.presenter.getViewState().restoreAccountDescription();
        }
    }
}
