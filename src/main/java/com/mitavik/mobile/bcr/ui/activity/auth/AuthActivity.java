/*
 * Hosts one sign-in or registration dialog, picked by a string extra that the three static
 * starters set before launching this activity for a result. On first creation, onCreate reads the
 * extras and shows the matching dialog, using the dialog key as its fragment tag. The dialogs
 * report back through the listener callbacks, which branch on that tag. A successful sign-in opens
 * CloudOptionsActivity and returns RESULT_OK with a finish flag, a cancel or reset-password result
 * simply finishes, and an unknown tag throws IllegalStateException.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.AuthDialog;
import unnamed.AuthSuccessListener;
import unnamed.BaseActivity;
import unnamed.Logger3;
import unnamed.ContactActionListener;
import unnamed.DialogResultListener;
import unnamed.RegistrationDialog;

/**
 * Authentication activity
 */
public class AuthActivity extends BaseActivity implements ContactActionListener, AuthSuccessListener, DialogResultListener {

    /**
     * Extra naming the dialog to show; its value is reused as the fragment tag that the callbacks
     * compare against.
     */
    private static final String KEY_DIALOG = "KEY_DIALOG";
    /**
     * The email and password extras are set only by startAutoLoginAuthDialog; when they are
     * absent, AuthDialog receives null strings.
     */
    private static final String KEY_EMAIL = "com.mitavik.mobile.bcr.KEY_EMAIL";
    private static final String KEY_PASSWORD = "com.mitavik.mobile.bcr.KEY_PASSWORD";
    /**
     * When this extra is missing, onCreate's getBooleanExtra default makes auto-login false.
     */
    private static final String KEY_AUTO_LOGIN = "com.mitavik.mobile.bcr.KEY_AUTO_LOGIN";
    /**
     * Set to true in the result intent, only on successful authentication.
     */
    private static final String KEY_FINISH_ACTIVITY = "KEY_FINISH_ACTIVITY";

    private static final String DIALOG_AUTH = "DIALOG_AUTH";
    private static final String DIALOG_REG = "DIALOG_REG";
    /**
     * Only matched in the callbacks; onCreate shows dialogs under the other two tags alone.
     */
    private static final String DIALOG_RESET_PASSWORD = "DIALOG_RESET_PASSWORD";
    /**
     * All three starters share this code, so the caller cannot tell from it which dialog was
     * launched.
     */
    private static final int REQUEST_CODE = 1;

    public static void startAuthDialog(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra(KEY_DIALOG, DIALOG_AUTH);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * ChangePasswordActivity calls this with the link's email and the newly chosen password, so
     * the user can sign in without retyping them.
     */
    public static void startAutoLoginAuthDialog(Activity activity, String oldEmail, String oldPassword) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra(KEY_DIALOG, DIALOG_AUTH);
        intent.putExtra(KEY_EMAIL, oldEmail);
        intent.putExtra(KEY_PASSWORD, oldPassword);
        intent.putExtra(KEY_AUTO_LOGIN, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startRegistrationDialog(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra(KEY_DIALOG, DIALOG_REG);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger3.log("AuthActivity", "onCreate");
        super.onCreate(savedInstanceState);

        // When isReady() is false, no dialog is shown and the activity stays open without one.
        if (isReady()) {
            // A non-null state means the activity is being recreated, and the fragment manager
            // restores the existing dialog, so showing it again would add a second copy.
            if (savedInstanceState == null) {
                String dialog = getIntent().getStringExtra(KEY_DIALOG);
                // TextUtils.equals tolerates a null extra; a missing or unrecognised key shows no
                // dialog at all.
                if (TextUtils.equals(dialog, DIALOG_AUTH)) {
                    AuthDialog.newInstance(getIntent().getStringExtra(KEY_EMAIL),
                            getIntent().getStringExtra(KEY_PASSWORD),
                            getIntent().getBooleanExtra(KEY_AUTO_LOGIN, false))
                            .show(getFragmentManager(), DIALOG_AUTH);
                } else if (TextUtils.equals(dialog, DIALOG_REG)) {
                    RegistrationDialog.newInstance().show(getFragmentManager(), DIALOG_REG);
                }
            }
        }
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {

    }

    @Override
    public void onAuthSucceeded(DialogFragment fragment) {
        final String tag = fragment.getTag();
        // Only this callback guards against a null tag before comparing.
        if (tag != null && (tag.equals(DIALOG_AUTH)
                        || tag.equals(DIALOG_REG)
                        || tag.equals(DIALOG_RESET_PASSWORD))) {
            // start cloud options activity
            startActivity(new Intent(getApplicationContext(), CloudOptionsActivity.class));
            // set result ok and close current auth activity
            Intent returnIntent = new Intent();
            returnIntent.putExtra(KEY_FINISH_ACTIVITY, true);
            // The result must be set before finish() so the launching activity's onActivityResult
            // receives RESULT_OK and the flag.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogCancelled(DialogFragment fragment) {
        final String tag = fragment.getTag();
        // A cancel finishes without calling setResult, so the caller gets RESULT_CANCELED.
        if (tag.equals(DIALOG_AUTH)
                || tag.equals(DIALOG_REG)
                || tag.equals(DIALOG_RESET_PASSWORD)) {
            // just close activity
            finish();
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogResult(DialogFragment fragment, String emailID) {
        final String tag = fragment.getTag();
        // Only the reset-password dialog may deliver a result here; the email argument is not
        // read, and finishing again leaves the result at RESULT_CANCELED.
        if (tag.equals(DIALOG_RESET_PASSWORD)) {
            // just close activity
            finish();
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }
}
