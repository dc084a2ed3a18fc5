/*
 * Walks the path a user takes into the settings. The card holder screen is built, its settings
 * menu item is clicked, and the intent that this starts builds SettingsActivity twice: first
 * without the storage permission and then with it. On the second screen the consent checkboxes'
 * change listeners and the account entry's click listener are called directly. A separate
 * GdprPreferences over the same application then reads back what was stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.CheckDangerousPermissionsActivity;
import com.mitavik.mobile.bcr.ui.activity.auth.AuthActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings open from the card holder's menu (the app's own Application and scopes); behind
 * the storage permission they show the stored consents and store the changed ones, and with nobody
 * signed in the account entry opens the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Builds and sets up the card holder activity, clicks its settings item and returns the intent
     * it started. Both settings screens are then launched with exactly the intent the menu
     * produced.
     */
    private static Intent fromCardHolderMenu(Application app) {
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        shadowOf(holder).clickMenuItem(R.id.menu_item_settings);
        return shadowOf(holder).getNextStartedActivity();
    }

    @Test
    public void consentsAreShownAndStoredBehindThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = fromCardHolderMenu(app);
        // WRITE_EXTERNAL_STORAGE has not been granted yet, so setting up the screen sends it to
        // CheckDangerousPermissionsActivity and it finishes itself.
        SettingsActivity refused = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals(CheckDangerousPermissionsActivity.class.getName(),
                shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refused.isFinishing());

        GdprPreferences consent = new GdprPreferences(app);
        // The permission is granted through the shadow application, which lets the second build of
        // the same intent get past the check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the preferences are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBoxPreference analytics = (CheckBoxPreference) settings.find(R.string.key_settings_analytics);
        CheckBoxPreference ads = (CheckBoxPreference) settings.find(R.string.key_settings_ads);
        // Nothing chosen yet: analytics off, ads on.
        assertFalse(analytics.isChecked());
        assertTrue(ads.isChecked());

        // The listeners are called by hand with the value a toggle would pass, instead of clicking
        // the checkboxes.
        analytics.getOnPreferenceChangeListener().onPreferenceChange(analytics, true);
        ads.getOnPreferenceChangeListener().onPreferenceChange(ads, false);
        // The consent object was made before the changes and still sees them afterwards, so the
        // listeners stored the new values rather than only ticking the boxes.
        assertTrue("analytics allowed", consent.isVisible());
        assertFalse("ads refused", consent.isEnabled());

        // Nobody is signed in: the account entry opens the sign-in.
        android.preference.Preference account = settings.find(R.string.key_settings_account);
        // The click listener is called directly, and the activity it starts is read back from the
        // settings screen's shadow.
        account.getOnPreferenceClickListener().onPreferenceClick(account);
        assertEquals(AuthActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
