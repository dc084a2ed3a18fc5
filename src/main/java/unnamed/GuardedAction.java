/*
 * Template for actions that first ask canExecute about the host activity, and run onExecute only
 * when it agrees.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

public abstract class GuardedAction {
    public abstract boolean canExecute(FragmentActivity hostActivity);

    public abstract void onExecute(FragmentActivity hostActivity, ArrayList<Item> arrayList);

    /**
     * Returns true only if onExecute ran, so false means the list was not handed on.
     */
    public boolean execute(FragmentActivity hostActivity, ArrayList<Item> arrayList) {
        if (!canExecute(hostActivity)) {
            return false;
        }
        onExecute(hostActivity, arrayList);
        return true;
    }
}
