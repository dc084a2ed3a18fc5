package unnamed;

import java.util.ArrayList;

public abstract class GuardedAction {
    public abstract boolean canExecute(HostActivity hostActivity);

    public abstract void onExecute(HostActivity hostActivity, ArrayList<Item> arrayList);

    /**
     * Returns false without running onExecute when canExecute refuses; true means the action ran.
     */
    public boolean execute(HostActivity hostActivity, ArrayList<Item> arrayList) {
        if (!canExecute(hostActivity)) {
            return false;
        }
        onExecute(hostActivity, arrayList);
        return true;
    }
}
