/*
 * Action that moves the stored login onto the end of the semicolon-separated previous-login
 * history in secure preferences, then clears the current login.
 */
package unnamed;

public final class LoginHistoryUpdater implements Action {
    public final FrolAccountRepository session;

    public LoginHistoryUpdater(FrolAccountRepository session) {
        this.session = session;
    }

    @Override
    public final void run() {
        String login = FrolAccountRepository.getSecurePreferences(this.session).getLogin();
        String previousLogins = FrolAccountRepository.getSecurePreferences(this.session).getPreviousLogin();
        String value;
        // A separator is added only after existing history: "a;b" with login "c" becomes "a;b;c",
        // and empty history gives just "c"; repeats are kept.
        if (previousLogins.length() > 0) {
            value = previousLogins + ";" + login;
        } else {
            value = login;
        }
        FrolAccountRepository.getSecurePreferences(this.session).putString("com.mitavik.mobile.bcr.sync.PREVIOUS_LOGIN", value);
        FrolAccountRepository.getSecurePreferences(this.session).putString("com.mitavik.mobile.bcr.sync.LOGIN", "");
    }
}
