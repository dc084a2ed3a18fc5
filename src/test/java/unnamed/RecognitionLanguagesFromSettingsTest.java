package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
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
 * J18 from the settings, with the app's own Application: the languages entry opens the languages
 * screen, a tapped language is chosen, and leaving the screen stores it where the recognition
 * reads its languages; opened from the poor-quality screen, it hands the choice back and the card
 * is recognized again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionLanguagesFromSettingsTest {

    @Test
    public void chosenLanguageIsStoredForTheRecognition() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Preference languages = settings.find(R.string.key_settings_languages);
        languages.getOnPreferenceClickListener().onPreferenceClick(languages);
        Intent open = shadowOf(settings).getNextStartedActivity();

        assertTrue(chooseAndLeave(app, open, OcrLanguage.German).isFinishing());
    }

    /** Taps the language on the opened languages screen, checks it is stored, and goes back. */
    private static RecognitionLanguagesActivity chooseAndLeave(Application app, Intent open, OcrLanguage language) {
        assertEquals(RecognitionLanguagesActivity.class.getName(), open.getComponent().getClassName());
        RecognitionLanguagesActivity screen = Robolectric.buildActivity(RecognitionLanguagesActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!AccountStore.getRecognitionLanguages(app).contains(language.getRecognitionLanguage()));
        RecyclerView list = screen.findViewById(ViewIds2.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(Arrays.asList(OcrLanguage.values()).indexOf(language)).itemView.performClick();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountStore.getRecognitionLanguages(app).contains(language.getRecognitionLanguage()));
        return screen;
    }

    @Test
    public void poorQualityScreenRecognizesAgainWithTheChosenLanguages() {
        Application app = RuntimeEnvironment.getApplication();
        PoorQualityActivity poor = Robolectric.buildActivity(PoorQualityActivity.class,
                PoorQualityActivity.createIntent(app, new PoorQualityParams(Uri.parse("file:///card.jpg"), 0, false))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        poor.findViewById(ViewIds2.changeLanguagesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooseAndLeave(app, shadowOf(poor).getNextStartedActivity(), OcrLanguage.French).isFinishing());

        assertTrue(poor.isFinishing());
        assertEquals("com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity.ACTION_RECOGNIZE_AGAIN",
                shadowOf(poor).getResultIntent().getAction());
    }
}
