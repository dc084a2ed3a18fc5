/*
 * Checks that SyncPreferences persists its timestamps and card ids across instances, and that
 * resetting the image timestamp to -1 clears the card ids but leaves the data timestamp as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncPreferencesTest {

    @Test
    public void resettingTheImageTimestampStartsTheCardListOver() {
        Context context = RuntimeEnvironment.getApplication();
        SyncCallback preferences = new SyncPreferences(context);
        // Before anything is written, a fresh store reports -1 as the data timestamp.
        assertEquals(-1L, preferences.getDataTimestamp());
        preferences.setDataTimestamp(42L);
        preferences.setImageTimestamp(7L);
        preferences.addCardsIds(Arrays.asList("a", "b"));

        // A new instance reads the same file, as after a restart.
        SyncCallback reopened = new SyncPreferences(context);
        assertEquals(42L, reopened.getDataTimestamp());
        assertEquals(7L, reopened.getImageTimestamp());
        assertEquals(2, reopened.getCardsIds().size());

        // Setting -1 as the image timestamp empties the stored card ids. New instances show that
        // the data timestamp of 42 is kept.
        reopened.setImageTimestamp(-1L);
        assertTrue(new SyncPreferences(context).getCardsIds().isEmpty());
        assertEquals(42L, new SyncPreferences(context).getDataTimestamp());
    }
}
