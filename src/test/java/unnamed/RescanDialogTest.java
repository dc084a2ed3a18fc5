/*
 * Shows RescanMigrationDialogFragment in a Robolectric activity, with a ViewRelays instance, a
 * ScreenNavigator3 and RxSchedulers bound in ROOT_SCOPE. Every value on the state relay is
 * collected, so the test can see what the accept button pushed. The test then pushes a state
 * itself and checks that the dialog's success button is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rescan dialog asks, its answer reaches the migration, and the migration's end shows in it. */
@RunWith(RobolectricTestRunner.class)
public class RescanDialogTest {

    @Test
    public void acceptingStartsTheRescanAndItsEndShowsSuccess() {
        ViewRelays relays = new ViewRelays();
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(ViewRelays.class).toInstance(relays);
        module.createObserver(ScreenNavigator3.class).toInstance(new ScreenNavigator3());
        module.createObserver(SchedulerProvider.class).toInstance(new RxSchedulers());
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        List<Object> answers = new ArrayList<>();
        // Subscribed before the dialog exists, so the first value pushed by the accept click lands
        // at index 0 of answers.
        relays.getStateRelay().subscribe(answers::add);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RescanMigrationDialogFragment.Companion.newInstance().show(activity.getSupportFragmentManager(), "rescan");
        // show only queues the fragment transaction. Idling runs it, so findFragmentByTag can find
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        RescanMigrationDialogFragment dialog = (RescanMigrationDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rescan");
        View accept = dialog.getView().findViewById(ViewIds2.rescanMigrationAcceptButton);
        assertEquals(View.VISIBLE, accept.getVisibility());

        accept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must have pushed a Loading state onto the shared relay.
        assertTrue(answers.get(0) instanceof ViewRelays.State.Ready.Loading);

        // Pushing Initial from the test plays the part of the migration ending. The dialog must
        // answer by showing its success button.
        relays.getStateRelay().accept(ViewRelays.State.Ready.Initial.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.getView().findViewById(ViewIds2.rescanMigrationSuccessButton).getVisibility());
    }
}
