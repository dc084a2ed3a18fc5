package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J12: the waiting screen stays while the card is away and closes once a media scan ends with it mounted. */
@RunWith(RobolectricTestRunner.class)
public class WaitingSdcardActivityTest {

    @Test
    public void closesWhenTheCardIsBackAfterAScan() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WaitingSdcardActivity.class)
                .putExtra("com.mitavik.mobile.bcr.TITLE", "Cards");
        WaitingSdcardActivity activity = Robolectric.buildActivity(WaitingSdcardActivity.class, start).setup().get();
        assertEquals("Cards", activity.getActionBar().getTitle());
        assertFalse(activity.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.parse("file:///sdcard")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
