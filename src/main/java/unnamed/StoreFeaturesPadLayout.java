package unnamed;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

public class StoreFeaturesPadLayout extends GuardedAction {
  @Override
  public boolean canExecute(HostActivity activity) {
    // Runs only when the inflated layout contains the store_pad_600_portrait view.
    return activity.findViewById(R.id.store_pad_600_portrait) != null;
  }

  @Override
  public void onExecute(HostActivity activity, ArrayList<Item> params) {
    FragmentTransactions.Transaction transaction = FragmentTransactions.begin(activity.getSupportFragmentManager());
    // The features fragment is built from the given items.
    transaction.add(R.id.layout_activity_store_features_container, StoreFeaturesFragment.newInstance(params));
    transaction.commit();
  }
}
