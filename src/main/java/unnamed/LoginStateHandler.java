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
        if (IsErrorFilter.INSTANCE.isError(result)) {
            this.presenter.getViewState().restoreAccountDescription();
        } else {
            this.presenter.loadUser();
        }
    }
}
