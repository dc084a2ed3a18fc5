package com.mitavik.mobile.bcr.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import unnamed.AuthDialog;

/**
 * J24: the settings' account entry, while nobody is signed in, opens AuthActivity with the sign-in
 * dialog; with the app's own bindings the sign-in goes to the account server, which can't be
 * reached, so the failure is shown while the dialog stays; cancelling it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void failedSignInKeepsTheDialogAndCancelClosesTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        settings.find(R.string.key_settings_account).getOnPreferenceClickListener().onPreferenceClick(null);
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, signIn).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AuthDialog dialog = (AuthDialog) activity.getFragmentManager().findFragmentByTag("DIALOG_AUTH");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.login_edit)).setText("user@example.com");
        ((EditText) alert.findViewById(R.id.password_edit)).setText("secret");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The sign-in runs on the app's IO thread and answers on the main one.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(alert.isShowing());
        assertFalse(activity.isFinishing());

        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
