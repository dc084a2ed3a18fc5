/*
 * A GuardedAction that applies only when the activity's layout contains the features container.
 * When it does, it fills that container with a StoreFeaturesFragment built from the items.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * The layout with neither pager nor pad panel: the whole feature list in the features container.
 */
public class DefaultFeaturesAction extends GuardedAction {
    @Override
    public boolean canExecute(FragmentActivity activity) {
        return activity.findViewById(R.id.layout_activity_store_features_container) != null;
    }

    @Override
    public void onExecute(FragmentActivity activity, ArrayList<Item> items) {
        // The fragment is added rather than replaced, so each run puts another fragment into the
        // same container.
        FragmentTransactions.begin(activity.getSupportFragmentManager())
                .add(R.id.layout_activity_store_features_container, StoreFeaturesFragment.newInstance(items))
                .commit();
    }
}
