/*
 * Subclasses supply the title, the repeat flag, the server call and the step after success. This
 * base class builds the dialog, checks the fields and runs the call. On success the dialog is
 * dismissed and onSucceeded runs; an error only shows a toast. At most one call is pending, held
 * in request.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The cloud account's e-mail and password dialogs (sign in, registration, password change): the
 * positive button sends the fields to the account server and keeps the dialog open until it
 * answers; a failure is shown and the dialog stays. Cancelling tells the host activity, which
 * implements ContactActionListener.
 */
public abstract class AccountDialog extends DialogFragment {
    protected static final String KEY_EMAIL = "com.mitavik.mobile.bcr.KEY_EMAIL";

    public EditText emailEdit;
    public EditText passwordEdit;
    public EditText repeatPasswordEdit;
    public ExportSubscription request;

    /** The dialog's title, also the positive button's text. */
    protected abstract int getTitle();

    /** Whether the password is typed twice (registration, new password). */
    protected abstract boolean isRepeated();

    protected abstract Single<String> send(String email, String password);

    protected abstract void onSucceeded(String result);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_account, null);
        emailEdit = view.findViewById(R.id.login_edit);
        passwordEdit = view.findViewById(R.id.password_edit);
        repeatPasswordEdit = view.findViewById(R.id.repeat_password_edit);
        // Only a fresh dialog takes the argument, so text restored after a configuration change is
        // kept. With no arguments the field starts empty.
        if (savedInstanceState == null) {
            emailEdit.setText(getArguments() != null ? getArguments().getString(KEY_EMAIL) : null);
        }
        repeatPasswordEdit.setVisibility(isRepeated() ? View.VISIBLE : View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(getTitle())
                .setView(view)
                .setPositiveButton(getTitle(), null)
                .setNegativeButton(R.string.button_cancel, (d, which) -> cancelled())
                .create();
        // The button exists only once the dialog is shown, so its listener is set here. It
        // replaces AlertDialog's own handler, which would dismiss the dialog on every click.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> submit()));
        return dialog;
    }

    public void submit() {
        String password = passwordEdit.getText().toString();
        // Mismatched passwords stop here with a toast, and nothing is sent. The e-mail is trimmed
        // below, but passwords are sent as typed.
        if (isRepeated() && !password.equals(repeatPasswordEdit.getText().toString())) {
            Toast.makeText(getActivity(), R.string.account_passwords_differ, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disposing the older call means only the latest submit can dismiss the dialog or show its
        // error.
        if (request != null) {
            request.dispose();
        }
        // The call runs on the io scheduler, and its result comes back on the main thread, where
        // the dialog and toasts may be touched.
        SchedulerProvider schedulers = ScopeManager.openScope("ROOT_SCOPE").getInstance(SchedulerProvider.class);
        request = send(emailEdit.getText().toString().trim(), password)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(result -> {
                    dismiss();
                    onSucceeded(result);
                }, error -> Toast.makeText(getActivity(), R.string.account_failed, Toast.LENGTH_LONG).show());
    }

    /**
     * Signs the account in with the account server's one-time code: the account's tokens for it
     * (AccountAuthenticator.getToken) are kept on the phone; a refused code is an error.
     */
    protected static Single<String> signInWith(Single<String> code) {
        AccountAuthenticator account = ScopeManager.openScope("ROOT_SCOPE").getInstance(AccountAuthenticator.class);
        // A GetTokenError becomes an error, which submit shows as a failure. Any other result maps
        // to an empty string, so onSucceeded never receives the token.
        return code.flatMap(account::getToken).flatMap(result -> result instanceof AccountAuthenticator.GetTokenResult.GetTokenError
                ? Single.<String>error(((AccountAuthenticator.GetTokenResult.GetTokenError) result).getThrowable())
                : Single.just(""));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or an outside touch reports to the host just as the Cancel button does.
        cancelled();
    }

    public void cancelled() {
        Activity activity = getActivity();
        if (activity instanceof ContactActionListener) {
            ((ContactActionListener) activity).onDialogCancelled(this);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late answer from dismissing the dialog or showing a toast after
        // the fragment is gone.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
