/*
 * Handles a change-password link. It reads a token and an email from the path segments of the
 * intent data, then shows a change-password dialog with them. When that dialog returns a new
 * password, the stored sync token is blanked and AuthActivity is started for auto-login with the
 * email and the new password. Cancelling only finishes, and a callback with any other tag throws
 * IllegalStateException.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import android.app.DialogFragment;
import android.os.Bundle;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ChangePasswordDialog;
import unnamed.ContactActionListener;
import unnamed.DialogResultListener;
import unnamed.Injector;
import unnamed.SyncPreferences;

/**
 * Change password activity
 */
public class ChangePasswordActivity extends BaseActivity implements ContactActionListener, DialogResultListener {
    private static final String DIALOG_CHANGE_PASSWORD = "DIALOG_CHANGE_PASSWORD";
    /**
     * Scope name passed to Injector.openScope to obtain the SyncPreferences instance.
     */
    private static final String ROOT_SCOPE = "ROOT_SCOPE";
    /**
     * Preference key whose stored token is blanked after a password change.
     */
    private static final String KEY_SYNC_TOKEN = "com.mitavik.mobile.bcr.sync.TOKEN";

    /**
     * First path segment of the link; it stays null when the path has no segments.
     */
    private String token;
    /**
     * Second path segment; it stays null when the path has fewer than two.
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isReady()) {
            // read the path segments of the intent data
            List<String> params = getIntent().getData().getPathSegments();
            for (int i = 0; i < params.size(); i++) {
                switch (i) {
                    case 0: token = params.get(i); break;
                    case 1: email = params.get(i); break;
                }
            }
            // start change password dialog
            if (savedInstanceState == null) {
                ChangePasswordDialog.newInstance(token, email).show(getFragmentManager(), DIALOG_CHANGE_PASSWORD);
            }
        }
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {
        // nothing
    }

    @Override
    public void onDialogCancelled(DialogFragment fragment) {
        final String tag = fragment.getTag();
        if (tag.equals(DIALOG_CHANGE_PASSWORD)) {
            // just close activity
            finish();
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogResult(DialogFragment fragment, String newPassword) {
        final String tag = fragment.getTag();
        if (tag.equals(DIALOG_CHANGE_PASSWORD)) {
            // clear the stored sync token
            SyncPreferences syncController = Injector.openScope(ROOT_SCOPE).getInstance(SyncPreferences.class);
            // The token is overwritten with an empty string rather than removed, before the new
            // sign-in begins.
            syncController.putString(KEY_SYNC_TOKEN, "");
            // start sign in dialog and finish activity
            AuthActivity.startAutoLoginAuthDialog(ChangePasswordActivity.this, email, newPassword);
            // Finishes right after launching sign-in, so only the AuthActivity screen remains.
            finish();
        } else {
            throw new IllegalStateException("Unknown tag: " + tag);
        }
    }
}
