/*
 * Checks PreferencesStore over the Robolectric application. Both flags read true before anything
 * is written. withFlag(false) changes only isEnabled, and the write is announced on the events
 * stream under the crop auto detection key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera's settings store: both flags default to on, the edge detection flag is written and announced. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    @Test
    public void flagsDefaultToOnAndTheWrittenFlagIsReadBackAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        // Each flag read is a Single, so blockingGet waits for the stored value.
        PreferencesStore store = new PreferencesStore(app, new RxSchedulers());
        assertTrue(store.isEnabled().blockingGet());
        assertTrue(store.isRegistered().blockingGet());

        List<Object> events = new ArrayList<>();
        // The subscription must exist before the write, or the write's events are missed.
        Disposable subscription = store.getEvents().subscribe(events::add);
        store.withFlag(false).blockingAwait();
        assertFalse(store.isEnabled().blockingGet());
        // Writing the edge detection flag leaves the other flag at its default.
        assertTrue(store.isRegistered().blockingGet());
        String key = app.getString(com.mitavik.mobile.bcr.lite.R.string.key_crop_auto_detection_mode);
        // The events are delivered through the main looper, so idling it runs the queued posts
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The single write shows up as the same key twice, and this count is pinned: any change in
        // how many times the store announces a write fails here.
        assertEquals(List.of(key, key), events);
        subscription.dispose();
    }
}
