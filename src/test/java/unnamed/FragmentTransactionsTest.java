package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Queued fragment adds (the store's feature pages): each is its own transaction, tagged ones stack. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTransactionsTest {

    @Test
    public void taggedAddsGoOnTheBackStackAndPopOnCommitClearsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(0x7f0a7001);
        activity.setContentView(container);
        FragmentManager fm = activity.getSupportFragmentManager();

        FragmentTransactions.begin(fm)
                .addWithTag(container.getId(), new Fragment2(), "first")
                .add(container.getId(), new Fragment2())
                .commit();
        fm.executePendingTransactions();
        assertTrue(fm.findFragmentByTag("first").isAdded());
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals(2, fm.getFragments().size());

        FragmentTransactions.Builder again = FragmentTransactions.begin(fm).addWithTag(container.getId(), new Fragment2(), "second");
        again.popOnCommit = true;
        again.commit();
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("first"));
        assertNotNull(fm.findFragmentByTag("second"));
        assertEquals(1, fm.getBackStackEntryCount());
    }
}
