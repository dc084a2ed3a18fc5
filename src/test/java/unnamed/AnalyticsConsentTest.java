/*
 * Drives AnalyticsTrackingPresenter and AnalyticsToggleListener over one AnalyticsTracker and
 * counts the screen hits that its inner tracker recorded. There is no inner tracker before
 * consent. Enabling and switching on creates it with the configured tracking id. Switching off
 * drops screens until tracking is switched on again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Analytics consent: screens reach Google Analytics only once tracking is enabled, and not after the user opts out. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {

    /**
     * Collects, in order, the &cd value of every hit whose &t is screenview; other hits are
     * skipped.
     */
    private static List<String> screens(AnalyticsTracker tracker) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> hit : tracker.tracker.getHits()) {
            if ("screenview".equals(hit.get("&t"))) {
                names.add(hit.get("&cd"));
            }
        }
        return names;
    }

    @Test
    public void screensAreSentOnlyWithConsentAndNotAfterOptOut() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker tracker = new AnalyticsTracker(app, new GlobalTrackerConfig());
        AnalyticsTrackingPresenter presenter = new AnalyticsTrackingPresenter(tracker, new RxSchedulers());

        presenter.trackScreen("Card");
        // A screen tracked before consent does not create the inner tracker at all.
        assertNull("no tracker before consent", tracker.tracker);

        // Consent: the app's start opted out (no consent yet); the consent switch turns it back on.
        presenter.setEnabled(true);
        new AnalyticsToggleListener(tracker).onValueChanged(true);
        presenter.trackScreen("Card");
        assertEquals("UA-00000000-1", tracker.tracker.get("&tid"));
        assertEquals(1, screens(tracker).size());

        new AnalyticsToggleListener(tracker).onValueChanged(false);
        presenter.trackScreen("More");
        // Still one: the More screen sent while switched off was not recorded.
        assertEquals(1, screens(tracker).size());

        new AnalyticsToggleListener(tracker).onValueChanged(true);
        presenter.trackScreen("More");
        // Switched back on, the same screen is recorded, making two.
        assertEquals(2, screens(tracker).size());
    }
}
