/*
 * Drives ChoiceActionModeController with a fake starter and a fake action mode, and records every
 * step in calls. Lambda1 plays the system: it logs start, keeps the controller's callback in
 * system and calls its create hook on a new Mode. Mode forwards invalidate and finish back to that
 * callback, as the platform does. The test then sets choices of growing and empty size and
 * compares the recorded order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's selection toolbar: the first pick opens the action mode, a change refreshes
 * it, an empty choice closes it quietly, and closing it by hand clears the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceActionModeTest {
    /**
     * A shared log of starts, mode calls and controller callbacks, in the order they happen.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * The callback the controller passed when it started the mode. Lambda1 must set it before
     * Mode's invalidate or finish runs, since both call it.
     */
    ActionMode.Callback system;

    /**
     * A minimal ActionMode in which only invalidate and finish do anything; each logs its name
     * before calling back.
     */
    final class Mode extends ActionMode {
        public void setTitle(CharSequence title) { }
        public void setTitle(int resId) { }
        public void setSubtitle(CharSequence subtitle) { }
        public void setSubtitle(int resId) { }
        public void setCustomView(View view) { }
        public void invalidate() { calls.add("invalidate"); system.onPrepareActionMode(this, null); }
        public void finish() { calls.add("finish"); system.onDestroyActionMode(this); }
        public Menu getMenu() { return null; }
        public CharSequence getTitle() { return null; }
        public CharSequence getSubtitle() { return null; }
        public View getCustomView() { return null; }
        public MenuInflater getMenuInflater() { return null; }
    }

    @Test
    public void theActionModeFollowsTheChoice() {
        ChoiceActionModeController<BucketImage> controller = new ChoiceActionModeController<>(new Lambda1(), new ChoiceActionModeController.ActionModeCallbacks<BucketImage>() {
            public void onDestroy() { calls.add("cleared"); }
            public boolean onCreate(ActionMode actionMode) { calls.add("create"); return true; }
            public boolean onPrepare(ActionMode actionMode, Choice<BucketImage> choice) { calls.add("prepare " + choice.size()); return true; }
            public boolean onActionItemClicked(MenuItem menuItem, Choice<BucketImage> choice) { return false; }
        });
        BucketImage a = new BucketImage(1L, Uri.parse("file:///a.jpg"), Uri.parse("content://media/1"), "a", 0L);
        BucketImage b = new BucketImage(2L, Uri.parse("file:///b.jpg"), Uri.parse("content://media/2"), "b", 0L);
        // The test relies on setSelected leaving none unchanged, so none is still empty when it is
        // passed alone below.
        Choice<BucketImage> none = new Choice.SingleChoice<>(true);

        // The first non-empty choice starts the mode (start, create). The second, with two images,
        // only invalidates it, which prepares with size 2.
        controller.setChoice(none.setSelected(a, true));
        controller.setChoice(none.setSelected(a, true).setSelected(b, true));
        assertEquals(List.of("start", "create", "invalidate", "prepare 2"), calls);

        calls.clear();
        controller.setChoice(none);
        // Emptying the choice only finishes the mode; cleared is absent, so onDestroy is not
        // reported here.
        assertEquals(List.of("finish"), calls);
        // The controller drops its mode, so the next pick starts a new one.
        assertNull(controller.actionMode);

        calls.clear();
        controller.setChoice(none.setSelected(b, true));
        // The mode is finished from outside the controller, as when a user closes it; the
        // controller then reports cleared.
        controller.actionMode.finish();
        assertTrue(calls.contains("cleared"));
    }

    /**
     * Stands in for the controller's mode starter: it starts the fake mode and hands the callback
     * to it.
     */
    final class Lambda1 extends Lambda<ActionMode> implements Function1<ActionMode.Callback, ActionMode> {
        Lambda1() {
            super(1);
        }

        @Override
        public ActionMode invoke(ActionMode.Callback callback) {
            calls.add("start");
            system = callback;
            Mode mode = new Mode();
            // Create runs before the mode is returned, which gives the logged order of start, then
            // create.
            callback.onCreateActionMode(mode, null);
            return mode;
        }
    }
}
