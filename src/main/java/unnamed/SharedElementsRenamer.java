/*
 * A Runnable that walks the shared views and gives each one the name that oldToNewNames maps its
 * current transition name to.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/**
 * Renames each shared element from its old transition name to the new one mapped to it.
 */
public class SharedElementsRenamer implements Runnable {
    public final TransitionHelper owner;
    public final ArrayList<View> sharedElements;
    public final Map<String, String> oldToNewNames;

    public SharedElementsRenamer(TransitionHelper owner, ArrayList<View> sharedElements, Map<String, String> oldToNewNames) {
        this.owner = owner;
        this.sharedElements = sharedElements;
        this.oldToNewNames = oldToNewNames;
    }

    @Override
    public void run() {
        // The size is read once before the loop, so the list is expected not to change while it
        // runs.
        for (int i = 0, size = sharedElements.size(); i < size; i++) {
            View view = sharedElements.get(i);
            // A view whose current name is not a key in the map is given the null that the map
            // returns.
            FragmentUtils.setTransitionName(view, oldToNewNames.get(FragmentUtils.getTransitionName(view)));
        }
    }
}
