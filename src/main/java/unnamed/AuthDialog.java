/*
 * Sign-in variant of AccountDialog: it supplies the title, the request and the success step, and
 * adds a Register button. newInstance packs the e-mail, password and auto-login flag into the
 * arguments, which onStart reads each time the dialog starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.auth.AuthActivity;

/**
 * Signs in to the cloud account with an e-mail and a password; the host activity
 * (AuthSuccessListener) is told once the account server accepts them. With auto-login (after a
 * password change) the given e-mail and password are sent at once. Register leaves it for the
 * registration dialog.
 */
public class AuthDialog extends AccountDialog {
    private static final String KEY_PASSWORD = "com.mitavik.mobile.bcr.KEY_PASSWORD";
    private static final String KEY_AUTO_LOGIN = "com.mitavik.mobile.bcr.KEY_AUTO_LOGIN";

    public static AuthDialog newInstance(String email, String password, boolean autoLogin) {
        AuthDialog dialog = new AuthDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EMAIL, email);
        bundle.putString(KEY_PASSWORD, password);
        bundle.putBoolean(KEY_AUTO_LOGIN, autoLogin);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        // Register opens the registration dialog on the activity and then cancels this one, so
        // only one account dialog stays in play.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.account_register), (d, which) -> {
            AuthActivity.startRegistrationDialog(getActivity());
            cancelled();
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request check keeps a later onStart from sending again once request holds a value.
        if (getArguments().getBoolean(KEY_AUTO_LOGIN) && request == null) {
            // Only the password field is filled from the arguments here before submit.
            passwordEdit.setText(getArguments().getString(KEY_PASSWORD));
            submit();
        }
    }

    @Override
    protected int getTitle() {
        return R.string.account_sign_in;
    }

    @Override
    protected boolean isRepeated() {
        return false;
    }

    @Override
    protected Single<String> send(String email, String password) {
        // The sign-in call is built here and handed to the base class's signInWith.
        return signInWith(SyncAccountServer.signIn(email, password));
    }

    @Override
    protected void onSucceeded(String token) {
        ((AuthSuccessListener) getActivity()).onAuthSucceeded(this);
    }
}
