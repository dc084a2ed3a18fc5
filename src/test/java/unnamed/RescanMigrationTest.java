/*
 * Runs ContactMigrationController with every collaborator replaced. Card sync returns a card
 * without fields (id 7) and one with a phone (id 8). The image repository gives back a captured
 * URI per contact and records what is saved, and the recognizer always finds the same two rows.
 * All schedulers are trampoline, so each step runs on the test thread. MigrationEvents sits on the
 * same ViewRelays as the controller: the tests push clicks into its incoming side and read its
 * outgoing side. The controller's completion sets done[0].
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 3->4 step asks for a rescan of the cards with empty fields and keeps what is found. */
@RunWith(RobolectricTestRunner.class)
public class RescanMigrationTest {
    /**
     * Events emitted by the dialog side, in order. The rescan test reads index 0 and index 1.
     */
    private final List<Object> outgoing = new ArrayList<>();
    /**
     * Contact rows saved so far, keyed by contact id. saveContactInfo fills it.
     */
    private final Map<String, List<Bundle>> saved = new HashMap<>();
    /**
     * A one-element array, so the completion lambda can set it.
     */
    private final boolean[] done = {false};
    private ViewRelays relays;
    private MigrationEvents dialog;

    /**
     * Builds one recognized row as a Bundle, keyed like the contacts data columns mimetype and
     * data1.
     */
    private static Bundle field(String mimetype, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("mimetype", mimetype);
        bundle.putString("data1", value);
        return bundle;
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        final Card empty = new Card();
        final Card complete = new Card();
        // The only field set on either card, so only card 7 has empty fields.
        complete.phones = new Card.CardLabeledValue[]{new Card.CardLabeledValue("work", "123")};
        CardContactSync cards = new CardContactSync(context, null) {
            @Override
            public Map<String, Card> loadChangedCards() {
                Map<String, Card> map = new HashMap<>();
                map.put("7", empty);
                map.put("8", complete);
                return map;
            }
        };
        ContactImageRepositoryContract images = new ContactImageRepositoryContract() {
            @Override
            public Single<CardImage> loadCardImage(String contactId) {
                return Single.<CardImage>just(new CardImage.Captured(Uri.parse("file:///card" + contactId), contactId));
            }

            @Override
            public Single<Boolean> saveContactInfo(List<Bundle> info, String contactId) {
                saved.put(contactId, info);
                return Single.just(true);
            }
        };
        // Ignores which URI it gets and always returns a phone row and a note row.
        TextRecognizer recognizer = (uri, fromBitmap) -> Single.<RecognitionResult>just(new RecognitionResult.ContactResult(uri, 0,
                new ArrayList<>(Arrays.asList(field("vnd.android.cursor.item/phone_v2", "+1 555"), field("vnd.android.cursor.item/note", "n"))),
                1f, 0L, 0L));
        // Trampoline runs each task at once on the calling thread, so the whole rescan has
        // finished by the time accept returns.
        SchedulerProvider now = new SchedulerProvider() {
            public Scheduler io() { return Schedulers.trampoline(); }
            public Scheduler computation() { return Schedulers.trampoline(); }
            public Scheduler mainThread() { return Schedulers.trampoline(); }
        };
        relays = new ViewRelays();
        dialog = new MigrationEvents(relays);
        dialog.outgoing().subscribe(outgoing::add);
        // The step starts in setUp, before any click, which is why done is still false at the
        // start of the rescan test.
        new ContactMigrationController(relays, recognizer, cards, images, now).invoke().subscribe(() -> done[0] = true);
    }

    @Test
    public void rescanKeepsTheContactFieldsFoundAndEndsTheStep() {
        // Nothing ends the step until the dialog answers.
        assertFalse(done[0]);

        dialog.incoming().accept(MigrationEvents.Incoming.Click.RescanClick.instance);

        // Only card 7 is rescanned and saved, because card 8 already has a phone.
        assertEquals(1, saved.size());
        List<Bundle> kept = saved.get("7");
        // Of the two recognized rows only the phone row is kept; the note row is dropped.
        assertEquals(1, kept.size());
        assertEquals("+1 555", kept.get(0).getString("data1"));
        // The first outgoing event must be a PoorQuality with reason 1, and the second a Success.
        assertEquals(1, ((MigrationEvents.Outgoing.Event.PoorQuality) outgoing.get(0)).getReason());
        assertTrue(outgoing.get(1) instanceof MigrationEvents.Outgoing.Event.Success);
        assertTrue(done[0]);
    }

    @Test
    public void skippingEndsTheStepWithoutRescan() {
        // ButtonClick is the skip answer: no card is recognized or saved, yet the step still
        // completes.
        dialog.incoming().accept(MigrationEvents.Incoming.Click.ButtonClick.instance);

        assertTrue(saved.isEmpty());
        assertTrue(done[0]);
    }
}
