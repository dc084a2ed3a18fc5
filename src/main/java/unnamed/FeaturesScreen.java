/*
 * Offers an activity to a fixed, ordered list of GuardedActions that is filled once at class load.
 * runChecks tries each action with the context from AppContextHolder, so list order sets priority.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class FeaturesScreen {
    public static final List<GuardedAction> CHECKERS = new ArrayList<>();

    static {
        CHECKERS.add(new LandscapeStoreFeaturesDisplay());
        CHECKERS.add(new StoreFeaturesAction());
        CHECKERS.add(new StoreFeaturesPadLayout());
        // Tried last, so it is reached only when the three actions before it return false.
        CHECKERS.add(new DefaultFeaturesAction());
    }

    // Stops at the first action that reports it handled the activity.
    public static void runChecks(FragmentActivity activity) {
        for (GuardedAction action : CHECKERS) {
            if (action.execute(activity, AppContextHolder.get())) {
                break;
            }
        }
    }
}
