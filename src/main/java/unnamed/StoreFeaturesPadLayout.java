/*
 * Acts only when the activity's layout contains the store_pad_600_portrait view. It then adds a
 * StoreFeaturesFragment built from the given items to the features container in one fragment
 * transaction.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

public class StoreFeaturesPadLayout extends GuardedAction {
  @Override
  public boolean canExecute(FragmentActivity activity) {
    return activity.findViewById(R.id.store_pad_600_portrait) != null;
  }

  @Override
  public void onExecute(FragmentActivity activity, ArrayList<Item> params) {
    FragmentTransactions.Builder transaction = FragmentTransactions.begin(activity.getSupportFragmentManager());
    transaction.add(R.id.layout_activity_store_features_container, StoreFeaturesFragment.newInstance(params));
    transaction.commit();
  }
}
