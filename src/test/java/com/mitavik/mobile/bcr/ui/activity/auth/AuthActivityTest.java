/*
 * Runs the sign-in and registration screens against a local account server, started before and
 * stopped after each test at the URL from the app's resources. The tests reach AuthActivity
 * through the settings' account entry, fill the dialog fragments found by tag, press the positive
 * button and then wait, because account calls finish on another thread and answer on the main
 * looper. A sign-in counts as done when the activity finishes with RESULT_OK and opens
 * CloudOptionsActivity, whose logout row names the account. A refusal shows the failure toast and
 * keeps the dialog. Tokens stored by one step stay in the root scope for the next step.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import unnamed.AccountDialog;
import unnamed.AccountServer;
import unnamed.ScopeManager;
import unnamed.SyncAccountServer;
import unnamed.TokenStorage;

/**
 * The settings' account entry, while nobody is signed in, opens the sign-in; from it a new
 * account registers and is signed in, and the cloud options open with the account; a wrong
 * password or an unknown e-mail is refused with the dialog kept; a password change from the
 * account's link signs in again with the new password, and the old one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAccountServer() throws Exception {
        // Each test gets its own server run, so an account registered in one test is not seen by
        // the other; the After method stops it even when a test fails.
        AccountServer.start(app.getString(R.string.account_server_url));
    }

    @After
    public void stopAccountServer() {
        AccountServer.stop();
    }

    @Test
    public void registerFromSettingsThenSignInOnlyWithTheRightPassword() throws Exception {
        Intent signIn = signInFromSettings();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, signIn).setup().get();
        idle();
        AlertDialog dialog = dialog(auth, "DIALOG_AUTH");
        // The neutral button switches from sign-in to registration: the sign-in activity finishes
        // and starts a new AuthActivity for a result, whose intent is used below.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(auth.isFinishing());

        AuthActivity registration = Robolectric.buildActivity(AuthActivity.class,
                shadowOf(auth).getNextStartedActivityForResult().intent).setup().get();
        idle();
        // The password is passed twice so the repeat field, which registration checks, is filled
        // too.
        send(registration, dialog(registration, "DIALOG_REG"), "new@example.com", "first", "first");
        assertCloudOptionsFor(registration, "new@example.com");

        // The account's tokens are kept; a sign-in with it from a fresh sign-in dialog:
        auth = Robolectric.buildActivity(AuthActivity.class, signIn).setup().get();
        idle();
        dialog = dialog(auth, "DIALOG_AUTH");
        // A null repeat skips the repeat field, which only registration and password change fill.
        send(auth, dialog, "new@example.com", "wrong", null);
        assertRefused(auth, dialog);
        // An unknown account with a valid password must fail exactly like a wrong password, with
        // the same toast text.
        send(auth, dialog, "nobody@example.com", "first", null);
        assertRefused(auth, dialog);
        send(auth, dialog, "new@example.com", "first", null);
        assertCloudOptionsFor(auth, "new@example.com");
    }

    @Test
    public void passwordChangeFromTheAccountLinkSignsInWithTheNewPassword() throws Exception {
        // The account is created directly on the server, blocking until done, so it exists before
        // the UI signs in.
        SyncAccountServer.register("user@example.com", "old").blockingGet();
        Intent signIn = signInFromSettings();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, signIn).setup().get();
        idle();
        send(auth, dialog(auth, "DIALOG_AUTH"), "user@example.com", "old", null);
        assertCloudOptionsFor(auth, "user@example.com");
        // The token read from the root scope's TokenStorage is the one this sign-in just stored;
        // it goes into the password-change link path together with the account's e-mail.
        String token = ScopeManager.openScope("ROOT_SCOPE").getInstance(TokenStorage.class).getToken().blockingGet();

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mitavik.bcrfree://password/" + token + "/user@example.com")))
                .setup().get();
        idle();
        // A null e-mail leaves the login field as the link filled it; only the new password and
        // its repeat are typed.
        send(change, dialog(change, "DIALOG_CHANGE_PASSWORD"), null, "new", "new");
        assertTrue(change.isFinishing());

        AuthActivity again = Robolectric.buildActivity(AuthActivity.class,
                shadowOf(change).getNextStartedActivityForResult().intent).setup().get();
        // The sign-in dialog sends the e-mail and the new password by itself.
        await(again);
        assertCloudOptionsFor(again, "user@example.com");

        AuthActivity old = Robolectric.buildActivity(AuthActivity.class, signIn).setup().get();
        idle();
        AlertDialog dialog = dialog(old, "DIALOG_AUTH");
        // The old password is now refused, which shows the change reached the server and not only
        // the local dialog.
        send(old, dialog, "user@example.com", "old", null);
        assertRefused(old, dialog);
    }

    private Intent signInFromSettings() {
        // The storage permission is granted before the settings screen is built, so the flow does
        // not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(app)).setup().get();
        // With nobody signed in, the account entry must start AuthActivity for a result; the
        // assertion below pins that target.
        settings.find(R.string.key_settings_account).getOnPreferenceClickListener().onPreferenceClick(null);
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        return signIn;
    }

    private static AlertDialog dialog(Activity activity, String tag) {
        // The cast fails if the fragment under that tag is not an AccountDialog, or if no dialog
        // is showing yet.
        return (AlertDialog) ((AccountDialog) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void send(Activity activity, AlertDialog dialog, String email, String password, String repeat) throws Exception {
        // Toasts are reset so that await and assertRefused see only the toast raised by this
        // submit.
        ShadowToast.reset();
        if (email != null) {
            ((EditText) dialog.findViewById(R.id.login_edit)).setText(email);
        }
        ((EditText) dialog.findViewById(R.id.password_edit)).setText(password);
        if (repeat != null) {
            ((EditText) dialog.findViewById(R.id.repeat_password_edit)).setText(repeat);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(activity);
    }

    /** The account calls run on the app's IO thread and answer on the main one. */
    private static void await(Activity activity) throws Exception {
        // Polls up to 250 times at 20 ms, about five seconds, stopping early once a toast appears
        // or the activity finishes, the two ways an account call ends here; idle runs main-looper
        // work posted in between.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private void assertRefused(Activity activity, AlertDialog dialog) {
        // A refusal shows the account_failed text, keeps the dialog open and leaves the activity
        // running for another try.
        assertEquals(app.getString(R.string.account_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    private void assertCloudOptionsFor(Activity auth, String email) throws Exception {
        assertTrue(auth.isFinishing());
        // RESULT_OK is what the calling settings screen receives for a successful sign-in.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(CloudOptionsActivity.class.getName(), next.getComponent().getClassName());
        CloudOptionsActivity options = Robolectric.buildActivity(CloudOptionsActivity.class, next).setup().get();
        String title = app.getString(R.string.cloud_options_logout_account, email);
        // The logout row's title is filled in later with the account's e-mail, so the loop waits
        // up to about five seconds for it before the final assertion.
        for (int i = 0; i < 250 && !title.equals(String.valueOf(logout(options).getTitle())); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(title, logout(options).getTitle());
        options.finish();
    }

    private static android.preference.Preference logout(CloudOptionsActivity options) {
        // assertNotNull gives a clear failure if the options screen lacks the logout row, before
        // getTitle would throw.
        android.preference.Preference row = options.findPreference(options.getString(R.string.key_cloud_logout));
        assertNotNull(row);
        return row;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
