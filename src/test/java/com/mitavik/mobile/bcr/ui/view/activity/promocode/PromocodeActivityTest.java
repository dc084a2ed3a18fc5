package com.mitavik.mobile.bcr.ui.view.activity.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PromoCodesContract;
import unnamed.ViewIds2;

/**
 * J29: the promo code screen, opened from the More screen's premium account entry while there is no
 * premium, with the app's own bindings: a code entered is activated and kept in the promo database
 * behind PromoContentProvider; entering it again is refused with the screen's alert.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivityTest {

    @Test
    public void activatesTheCodeOnceAndKeepsItInThePromoDatabase() throws Exception {
        CustomMoreActivity more = Robolectric.buildActivity(CustomMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomMoreActivity.class)).setup().get();
        more.findViewById(ViewIds2.premiumAccountTextView).performClick();
        awaitMainThread();
        PromocodeActivity screen = Robolectric.buildActivity(PromocodeActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.promocodeEditText)).setText(" fortuna1 ");
        screen.findViewById(R.id.submitPromocode).performClick();
        awaitMainThread();
        assertEquals(screen.getString(R.string.toast_activated), ShadowToast.getTextOfLatestToast());
        try (Cursor codes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(PromoCodesContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, codes.getCount());
        }

        ((EditText) screen.findViewById(R.id.promocodeEditText)).setText("FORTUNA1");
        screen.findViewById(R.id.submitPromocode).performClick();
        awaitMainThread();
        DialogFragment alert = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                alert = (DialogFragment) fragment;
            }
        }
        assertNotNull(alert);
        TextView message = alert.getDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.promo_was_used), message.getText().toString());
    }

    /** The activation runs on the app's IO thread and answers on the main one. */
    private static void awaitMainThread() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
