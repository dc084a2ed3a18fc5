/*
 * Specializes the account dialog for sign-up. It supplies the title, asks for the repeated entry,
 * sends the server's register call through signInWith, and notifies the host on success.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Registers a cloud account with an e-mail and a password typed twice; the host activity
 * (AuthSuccessListener) is told once the account server has made it and the account is signed in.
 */
public class RegistrationDialog extends AccountDialog {

    public static RegistrationDialog newInstance() {
        return new RegistrationDialog();
    }

    @Override
    protected int getTitle() {
        return R.string.account_register;
    }

    @Override
    protected boolean isRepeated() {
        return true;
    }

    @Override
    protected Single<String> send(String email, String password) {
        return signInWith(SyncAccountServer.register(email, password));
    }

    /**
     * The host activity must implement AuthSuccessListener, or this cast throws
     * ClassCastException.
     */
    @Override
    protected void onSucceeded(String token) {
        ((AuthSuccessListener) getActivity()).onAuthSucceeded(this);
    }
}
