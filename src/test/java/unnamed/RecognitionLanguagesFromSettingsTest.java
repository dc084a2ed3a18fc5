/*
 * Drives the settings screen, the languages screen and the poor-quality screen under Robolectric,
 * then checks through AccountStore which recognition languages are stored once the user leaves.
 * openFromSettings builds SettingsActivity, fires the languages preference's click listener and
 * returns the intent that click started. chooseAndLeave builds RecognitionLanguagesActivity from
 * such an intent, clicks one row and presses back. The main looper is idled after each step, so
 * work posted by one step has run before the next step or assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.RecognitionLanguagesActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recognition languages from the settings, with the app's own Application: the languages entry opens the languages
 * screen, a tapped language is chosen, and leaving the screen stores it where the recognition
 * reads its languages; opened from the poor-quality screen, it hands the choice back and the card
 * is recognized again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionLanguagesFromSettingsTest {

    /** The settings' languages entry, tapped: what it opens. */
    private static Intent openFromSettings(Application app) {
        // Granted before the settings screen is built, so it runs as if the user had allowed
        // storage access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        // Runs work posted during setup, so the preference entry exists when find looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        Preference languages = settings.find(R.string.key_settings_languages);
        // Calls the listener directly instead of tapping a view. The activity it starts is only
        // recorded by the shadow, and getNextStartedActivity hands back that intent, or null if
        // nothing was started.
        languages.getOnPreferenceClickListener().onPreferenceClick(languages);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void chosenLanguageIsStoredForTheRecognition() {
        Application app = RuntimeEnvironment.getApplication();
        // Passes only if German was absent before and present after leaving (both checked inside
        // chooseAndLeave), and the back press finished the screen.
        assertTrue(chooseAndLeave(app, openFromSettings(app), OcrLanguage.German).isFinishing());
    }

    @Test
    public void theLockedEnglishCannotBeUntickedSoTheRecognitionKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        RecognitionLanguagesActivity screen = Robolectric.buildActivity(RecognitionLanguagesActivity.class, openFromSettings(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(ViewIds2.recyclerView);
        // A RecyclerView binds no view holders until it is measured and laid out. The tall
        // 4000-pixel layout lets rows further down be bound too, so
        // findViewHolderForAdapterPosition does not return null for them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The user's tap on the English row, which shows its lock.
        View english = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, english.findViewById(ViewIds2.lockedView).getVisibility());
        long time = SystemClock.uptimeMillis();
        // A raw down/up pair 50 ms apart at (10, 10) sends the tap through the row's touch
        // handling, as a finger would, rather than through performClick.
        english.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        english.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // English must still be stored after the tap and the back press, so the tap on its locked
        // row did not remove it.
        assertTrue(AccountStore.getRecognitionLanguages(app).contains(OcrLanguage.English.getRecognitionLanguage()));
    }

    /** Taps the language on the opened languages screen, checks it is stored, and goes back. */
    private static RecognitionLanguagesActivity chooseAndLeave(Application app, Intent open, OcrLanguage language) {
        // Fails early if the intent targets another activity, so a wrong route from settings or
        // from the poor-quality screen is reported here.
        assertEquals(RecognitionLanguagesActivity.class.getName(), open.getComponent().getClassName());
        RecognitionLanguagesActivity screen = Robolectric.buildActivity(RecognitionLanguagesActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Precondition: the language is not stored yet. Without it, the final check could pass
        // even if the tap had no effect.
        assertTrue(!AccountStore.getRecognitionLanguages(app).contains(language.getRecognitionLanguage()));
        RecyclerView list = screen.findViewById(ViewIds2.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The row position is the language's index in OcrLanguage.values(), so this relies on the
        // list showing the languages in declaration order.
        list.findViewHolderForAdapterPosition(Arrays.asList(OcrLanguage.values()).indexOf(language)).itemView.performClick();
        // Leaving the screen is what stores the choice. The looper is idled before the check so
        // that storing has run.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountStore.getRecognitionLanguages(app).contains(language.getRecognitionLanguage()));
        return screen;
    }

    @Test
    public void poorQualityScreenRecognizesAgainWithTheChosenLanguages() {
        Application app = RuntimeEnvironment.getApplication();
        // The poor-quality screen is built for a card image URI. Its change-languages button then
        // opens the languages screen, and the intent it starts is handed to chooseAndLeave.
        PoorQualityActivity poor = Robolectric.buildActivity(PoorQualityActivity.class,
                PoorQualityActivity.createIntent(app, new PoorQualityParams(Uri.parse("file:///card.jpg"), 0, false))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        poor.findViewById(ViewIds2.changeLanguagesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooseAndLeave(app, shadowOf(poor).getNextStartedActivity(), OcrLanguage.French).isFinishing());

        // Once the languages screen is left, the poor-quality screen must itself be finishing,
        // with a result whose action is its recognize-again action.
        assertTrue(poor.isFinishing());
        assertEquals("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity.ACTION_RECOGNIZE_AGAIN",
                shadowOf(poor).getResultIntent().getAction());
    }
}
