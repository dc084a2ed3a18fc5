/*
 * Drives the promo code screen under Robolectric. Each test builds CustomMoreActivity, clicks its
 * premium entry and builds PromocodeActivity from the intent that click started. It then types a
 * code, clicks submit and waits for the result to be posted back to the main looper. Results are
 * read from the latest toast, from the message of the dialog fragment that is showing, or by
 * querying PromoCodesContract.CONTENT_URI. The second test starts PromoCodeServer before the
 * screen opens, and stopServer stops it after every test.
 */
package com.mitavik.mobile.bcr.ui.view.activity.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.PromoCodeServer;
import unnamed.PromoCodesContract;
import unnamed.ViewIds2;

/**
 * The promo code screen, opened from the More screen's premium account entry while there is no
 * premium, with the app's own bindings: a code entered is activated and kept in the promo database
 * behind PromoContentProvider; entering it again is refused with the screen's alert. A code that
 * is not the app's own goes to the promo code server at the app's setting (its stand-in here).
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivityTest {
    /**
     * Set by openFromMore and kept, so a test can click the More screen's premium entry again once
     * a code is active.
     */
    private CustomMoreActivity more;

    @After
    public void stopServer() {
        // Runs after every test, including the one that never starts the server.
        PromoCodeServer.stop();
    }

    @Test
    public void activatesTheCodeOnceAndKeepsItInThePromoDatabase() throws Exception {
        // This test never starts PromoCodeServer.
        PromocodeActivity screen = openFromMore();

        ((EditText) screen.findViewById(R.id.promocodeEditText)).setText(" fortuna1 ");
        // The text above is padded and lower case, while the second attempt below types it upper
        // case. Expecting "was used" for that second attempt means the code is kept in a form that
        // ignores surrounding spaces and letter case.
        screen.findViewById(R.id.submitPromocode).performClick();
        // The activation answers on the main looper later, so without this wait the toast is not
        // there yet.
        awaitMainThread();
        assertEquals(screen.getString(R.string.toast_activated), ShadowToast.getTextOfLatestToast());
        try (Cursor codes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(PromoCodesContract.CONTENT_URI, null, null, null, null)) {
            // One row after one activation; a second row here would mean the code was stored
            // twice.
            assertEquals(1, codes.getCount());
        }

        ((EditText) screen.findViewById(R.id.promocodeEditText)).setText("FORTUNA1");
        screen.findViewById(R.id.submitPromocode).performClick();
        awaitMainThread();
        // The refusal comes as an alert dialog rather than a toast, so its message is read from
        // the dialog.
        assertEquals(screen.getString(R.string.promo_was_used), alertMessage(screen));
    }

    @Test
    public void theServerRefusesACodeItDoesNotKnowAndActivatesOneItWasGiven() throws Exception {
        // Started at the URL in the promocode_server_url string, before the screen is built, so
        // the screen's request reaches it.
        PromoCodeServer.start(RuntimeEnvironment.getApplication().getString(R.string.promocode_server_url));
        PromocodeActivity screen = openFromMore();

        ((EditText) screen.findViewById(R.id.promocodeEditText)).setText("SPRING");
        screen.findViewById(R.id.submitPromocode).performClick();
        awaitMainThread();
        // A code the server has no entry for gets the generic error alert.
        assertEquals(screen.getString(R.string.promo_error_occured), alertMessage(screen));

        // Three months of premium for this app, once.
        PromoCodeServer.register("SPRING", 21, null, null, 1, 3);
        // "SPRING" is still in the field from the refused attempt, so only the button is clicked
        // again.
        screen.findViewById(R.id.submitPromocode).performClick();
        awaitMainThread();
        assertEquals(screen.getString(R.string.toast_activated), ShadowToast.getTextOfLatestToast());
        try (Cursor codes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(PromoCodesContract.CONTENT_URI, new String[]{"name", "activated_at", "expired_at"}, null, null, null)) {
            codes.moveToFirst();
            // Typed as "SPRING" and kept as "spring", so names are stored lower case.
            assertEquals("spring", codes.getString(0));
            // Columns 1 and 2 are activated_at and expired_at in milliseconds; three months show
            // as 90 days, e.g. 7,776,000,000 ms / 86,400,000 = 90, and toDays truncates any
            // remainder.
            assertEquals(90, TimeUnit.MILLISECONDS.toDays(codes.getLong(2) - codes.getLong(1)));
        }
        // Premium now: the More screen's premium entry no longer leads to the promo code screen.
        more.findViewById(ViewIds2.premiumAccountTextView).performClick();
        awaitMainThread();
        // Null means the click started no activity.
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    /**
     * Builds the More screen, clicks its premium entry and builds the promo screen from exactly
     * the intent that click started.
     */
    private PromocodeActivity openFromMore() throws InterruptedException {
        more = Robolectric.buildActivity(CustomMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomMoreActivity.class)).setup().get();
        more.findViewById(ViewIds2.premiumAccountTextView).performClick();
        awaitMainThread();
        // getNextStartedActivity is null if the click started nothing, and building the activity
        // from it would then fail.
        return Robolectric.buildActivity(PromocodeActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }

    /** The message of the alert that the screen shows. */
    private static String alertMessage(PromocodeActivity screen) {
        DialogFragment alert = null;
        // When several dialogs show, the loop keeps the last one in the manager's list.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                alert = (DialogFragment) fragment;
            }
        }
        // Fails the test when no dialog is showing.
        assertNotNull(alert);
        // android.R.id.message is the message view of the platform alert dialog layout.
        return ((TextView) alert.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The activation runs on the app's IO thread and answers on the main one. */
    private static void awaitMainThread() throws InterruptedException {
        // Forty rounds of a 25 ms sleep followed by an idle, about one second in all. Sleeping
        // lets the IO thread finish, and idling runs whatever it posted; slower work would leave
        // the assertions looking at the earlier state.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
