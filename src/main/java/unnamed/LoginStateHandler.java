package unnamed;

/**
 * The sign-in state on the settings screen: nobody signed in restores the account's description,
 * otherwise the user is loaded.
 */
public final class LoginStateHandler implements Consumer<AccountAuthenticator.LoginResult> {
    public final SettingsPresenter presenter;

    public LoginStateHandler(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(AccountAuthenticator.LoginResult result) {
        // IsErrorFilter tells whether a user is signed in (LoginIdle: a token is kept).
        if (IsErrorFilter.INSTANCE.isError(result)) {
            this.presenter.loadUser();
        } else {
            this.presenter.getViewState().restoreAccountDescription();
        }
    }
}
