/*
 * Covers both ends of the 2->3 migration step. Migration2To3Task asks the view to open its screen
 * and completes only when the view reports a state back. With external storage unmounted, the
 * retry function emits a single directory-not-found state carrying the attempt number it was
 * given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The 2->3 step moves the card database from the shared folder into the app's external directory. */
@RunWith(RobolectricTestRunner.class)
public class Android10SupportMigrationTest {

    @Test
    public void stepOpensItsScreenAndEndsWithIt() {
        ViewRelays relays = new ViewRelays();
        final List<Object> events = new ArrayList<>();
        // Subscribed before the task runs, so the submit event it sends on invoke is caught.
        relays.getEventRelay().subscribe(events::add);
        final boolean[] done = {false};
        new Migration2To3Task(relays).invoke().subscribe(() -> done[0] = true);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof ViewRelays.Event.Confirm.Submit);
        // The step does not complete just by opening its screen.
        assertFalse(done[0]);

        // A Failure.Pending on the state relay is what completes the step.
        relays.getStateRelay().accept(ViewRelays.State.Failure.Pending.INSTANCE);

        assertTrue(done[0]);
    }

    @Test
    public void withoutStorageTheAttemptEndsInTheDirectoryNotFoundState() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        RetryProvider presenter = new RetryProvider(new DatabaseCopier(new ExternalStorageRepository(context, new RxSchedulers())),
                new ViewRelays(), new ScreenNavigator3(), new RxSchedulers());

        // The 2 passed in is the attempt number. toList gathers every state emitted until the
        // stream ends, and with storage unmounted that is one state, which carries 2.
        List<StatusView.State> states = new RetryFunction<>(presenter).apply(Integer.valueOf(2)).toList().blockingGet();

        assertEquals(1, states.size());
        assertEquals(2, ((StatusView.State.AppDirectoryNotFound) states.get(0)).getAttempt());
    }
}
