/*
 * A deferred Runnable: the views, owner and name map are captured at construction, and each run
 * only rewrites the transition names of the listed views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/**
 * Renames each named view to the old name that was mapped to its current one.
 */
public class NonExistentViewsRenamer implements Runnable {
    public final TransitionHelper owner;
    public final ArrayList<View> views;
    public final Map<String, String> oldToNewNames;

    public NonExistentViewsRenamer(TransitionHelper owner, ArrayList<View> views, Map<String, String> oldToNewNames) {
        this.owner = owner;
        this.views = views;
        this.oldToNewNames = oldToNewNames;
    }

    @Override
    public void run() {
        // The size is read once, so views appended while the loop runs are not visited.
        for (int i = 0, size = views.size(); i < size; i++) {
            View view = views.get(i);
            String name = FragmentUtils.getTransitionName(view);
            // Views that have no transition name are left alone.
            if (name != null) {
                FragmentUtils.setTransitionName(view, TransitionHelper.findKeyByValue(oldToNewNames, name));
            }
        }
    }
}
