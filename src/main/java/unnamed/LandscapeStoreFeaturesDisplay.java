/*
 * Action that applies only when the current layout contains the landscape store pad view. It then
 * adds a StoreFeaturesFragment built from the given items into the features container, in one
 * committed transaction.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

public class LandscapeStoreFeaturesDisplay extends GuardedAction {

    @Override
    public boolean canExecute(FragmentActivity activity) {
        return activity.findViewById(R.id.store_pad_landscape) != null;
    }

    @Override
    public void onExecute(FragmentActivity activity, ArrayList<Item> items) {
        FragmentTransactions.Builder fts = FragmentTransactions.begin(activity.getSupportFragmentManager());

        fts.add(R.id.layout_activity_store_features_container, StoreFeaturesFragment.newInstance(items));

        fts.commit();
    }
}
