/*
 * Starts the image screen the way the card screen does, through CardImageDemoActivity.start, then
 * builds the activity from the recorded intent. Two clicks on the image must hide and then show
 * the action bar again.
 */
package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mitavik.mobile.bcr.lite.R;

/** A card's image opens over the whole screen, and a tap hides and shows the action bar. */
@RunWith(RobolectricTestRunner.class)
public class CardImageDemoActivityTest {

    @Test
    public void tapTogglesTheActionBar() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never created; only its Uri travels in the intent.
        Uri image = Uri.fromFile(new File(app.getFilesDir(), "card.jpg"));
        // The card screen opens it.
        android.app.Activity card = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CardImageDemoActivity.start(card, image);
        Intent started = shadowOf(card).getNextStartedActivity();
        // Built from the recorded intent, so the image Uri reaches the screen as start put it.
        CardImageDemoActivity activity = Robolectric.buildActivity(CardImageDemoActivity.class, started).setup().get();
        assertTrue(activity.getActionBar().isShowing());
        activity.findViewById(R.id.image_view).performClick();
        // Runs main-thread work posted by the click before the action bar is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(activity.getActionBar().isShowing());
        activity.findViewById(R.id.image_view).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.getActionBar().isShowing());
    }
}
