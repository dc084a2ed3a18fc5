package com.mitavik.mobile.bcr.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.AuthDialog;
import unnamed.ObserverRegistry;
import unnamed.SchedulerProvider;
import unnamed.Scheduler2;
import unnamed.ScopeManager;
import unnamed.Schedulers;

/**
 * J24: the settings' sign-in opens AuthActivity with the sign-in dialog; with no account server the
 * sign-in fails, which is shown while the dialog stays; cancelling it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void failedSignInKeepsTheDialogAndCancelClosesTheScreen() {
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(SchedulerProvider.class).toInstance(new SchedulerProvider() {
            public Scheduler2 io() { return Schedulers.trampoline(); }
            public Scheduler2 computation() { return Schedulers.trampoline(); }
            public Scheduler2 mainThread() { return Schedulers.trampoline(); }
        });
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        Activity settings = Robolectric.setupActivity(Activity.class);
        AuthActivity.startAuthDialog(settings);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AuthDialog dialog = (AuthDialog) activity.getFragmentManager().findFragmentByTag("DIALOG_AUTH");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.login_edit)).setText("user@example.com");
        ((EditText) alert.findViewById(R.id.password_edit)).setText("secret");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(alert.isShowing());
        assertFalse(activity.isFinishing());

        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
