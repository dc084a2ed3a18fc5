/*
 * Runs the account dialog in its change-password form. onStart hides the e-mail field, and send
 * passes the stored token, the e-mail and the typed password to SyncAccountServer.changePassword.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Sets a new password, typed twice, for the account of the e-mail link (its token and e-mail);
 * the host activity (DialogResultListener) gets the new password once the account server takes it.
 */
public class ChangePasswordDialog extends AccountDialog {
    private static final String KEY_TOKEN = "com.mitavik.mobile.bcr.KEY_TOKEN";

    /**
     * Stored in the arguments Bundle, the token and e-mail come back with the fragment when the
     * system recreates it; a dialog created any other way has no token.
     */
    public static ChangePasswordDialog newInstance(String token, String email) {
        ChangePasswordDialog dialog = new ChangePasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TOKEN, token);
        bundle.putString(KEY_EMAIL, email);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The e-mail comes from the link and is not typed.
        emailEdit.setVisibility(View.GONE);
    }

    @Override
    protected int getTitle() {
        return R.string.account_change_password;
    }

    @Override
    protected boolean isRepeated() {
        return true;
    }

    @Override
    protected Single<String> send(String email, String password) {
        // The map replaces the server's result with the typed password, so onSucceeded receives
        // the password the user chose.
        return SyncAccountServer.changePassword(getArguments().getString(KEY_TOKEN), email, password)
                .map(token -> password);
    }

    /**
     * The host activity must implement DialogResultListener; any other host fails the cast with a
     * ClassCastException.
     */
    @Override
    protected void onSucceeded(String newPassword) {
        ((DialogResultListener) getActivity()).onDialogResult(this, newPassword);
    }
}
