/*
 * Applies batches of navigation commands to one activity and keeps screenStack as a mirror of the
 * fragment back stack's entry names. handle first flushes pending transactions and rebuilds
 * screenStack from the FragmentManager, then applies each command in order. forward, replace, back
 * and backTo update screenStack at once, so later commands in the same batch see the effect of
 * earlier ones even though fragment commits and pops run later. Screens opened as activities never
 * enter screenStack.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.util.LinkedList;

/**
 * Carries out the router's commands in an activity: a screen key opens the activity that
 * createActivityIntent gives, else the fragment that createFragment gives in the container, on the
 * fragment back stack. Commands: ValueMessage forward, PayloadMessage replace, NamedValue back to a
 * screen (null: to the first), NoOpHandler back, NameMessage a message to the user.
 */
public abstract class BaseNavigator implements ArrayCallback {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final int containerId;
    /**
     * Back stack entry names from oldest to newest; each handle call replaces the list, and it is
     * trimmed in step with every pop.
     */
    public LinkedList<String> screenStack = new LinkedList<>();

    public BaseNavigator(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public abstract Intent createActivityIntent(Context context, String screenKey, Object data);

    public abstract Fragment createFragment(String screenKey, Object data);

    @Override
    public void handle(EmptyMarker[] commands) {
        // Pending commits must run first, or the entry count read next would miss transactions
        // from the previous batch.
        fragmentManager.executePendingTransactions();
        screenStack = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            screenStack.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (EmptyMarker command : commands) {
            applyCommand(command);
        }
    }

    public void applyCommand(EmptyMarker command) {
        // A command of any other type matches no branch and is ignored.
        if (command instanceof ValueMessage) {
            forward(((ValueMessage) command).screenKey, ((ValueMessage) command).data);
        } else if (command instanceof PayloadMessage) {
            replace(((PayloadMessage) command).screenKey, ((PayloadMessage) command).data);
        } else if (command instanceof NamedValue) {
            backTo(((NamedValue) command).getName());
        } else if (command instanceof NoOpHandler) {
            back();
        } else if (command instanceof NameMessage) {
            Toast.makeText(activity, ((NameMessage) command).message, Toast.LENGTH_SHORT).show();
        }
    }

    public void forward(String screenKey, Object data) {
        // An intent takes precedence over a fragment: the activity is started and screenStack is
        // left alone.
        Intent intent = createActivityIntent(activity, screenKey, data);
        if (intent != null) {
            activity.startActivity(intent);
            return;
        }
        // The entry is named after the screen key, which is the name handle reads back and backTo
        // searches for.
        fragmentManager.beginTransaction()
                .replace(containerId, fragmentOf(screenKey, data))
                .addToBackStack(screenKey)
                .commit();
        screenStack.add(screenKey);
    }

    public void replace(String screenKey, Object data) {
        Intent intent = createActivityIntent(activity, screenKey, data);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // With no entry to pop, the container's fragment is swapped without adding a back stack
        // entry, so a later back finishes the activity instead of returning to the old screen.
        if (screenStack.isEmpty()) {
            fragmentManager.beginTransaction().replace(containerId, fragmentOf(screenKey, data)).commit();
        } else {
            // Otherwise the top entry is popped and the new screen is pushed in its place, e.g.
            // [A, B] with replace C gives [A, C].
            fragmentManager.popBackStack();
            screenStack.removeLast();
            forward(screenKey, data);
        }
    }

    public void back() {
        if (screenStack.isEmpty()) {
            finishActivity();
        } else {
            fragmentManager.popBackStack();
            screenStack.removeLast();
        }
    }

    /** Goes back to the screen of the key, or to the first screen when the key is null or absent. */
    public void backTo(String screenKey) {
        // Example: stack [A, B, C] and key B give index 1; the back stack pops down to B's entry,
        // which flag 0 keeps, and screenStack is trimmed to [A, B].
        int index = screenKey == null ? -1 : screenStack.indexOf(screenKey);
        if (index < 0) {
            // A null name with the inclusive flag pops every entry, leaving whatever the container
            // held before the first entry was added.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            screenStack.clear();
        } else {
            fragmentManager.popBackStack(screenKey, 0);
            while (screenStack.size() > index + 1) {
                screenStack.removeLast();
            }
        }
    }

    public void finishActivity() {
        activity.finish();
    }

    Fragment fragmentOf(String screenKey, Object data) {
        Fragment fragment = createFragment(screenKey, data);
        // forward and replace reach this only after createActivityIntent returned null, so a null
        // fragment here means the key has no screen at all.
        if (fragment == null) {
            throw new IllegalArgumentException("No screen for the key " + screenKey);
        }
        return fragment;
    }
}
