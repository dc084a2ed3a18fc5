/*
 * Sets up the features pager on layouts that hold a StoreFeaturesViewPager. canExecute gates
 * onExecute, and onExecute gives the pager an adapter that builds one fragment per feature.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.presentation.store.features.StoreFeaturesViewPager;

import java.util.ArrayList;

/**
 * The phone layout's features pager: one feature a page.
 */
public class StoreFeaturesAction extends GuardedAction {
    @Override
    public boolean canExecute(FragmentActivity activity) {
        // The instanceof check also fails when the view is missing, so a layout without the pager
        // is skipped rather than cast.
        return activity.findViewById(R.id.layout_activity_store_features_view_pager) instanceof StoreFeaturesViewPager;
    }

    @Override
    public void onExecute(FragmentActivity activity, final ArrayList<Item> items) {
        StoreFeaturesViewPager pager = activity.findViewById(R.id.layout_activity_store_features_view_pager);
        // A state pager adapter drops pages far from the current one and keeps only their saved
        // state, so a long feature list does not keep every fragment alive.
        pager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a one-item list. For example, position 2 holds only items.get(2),
                // and there are items.size() pages in all.
                ArrayList<Item> page = new ArrayList<>();
                page.add(items.get(position));
                return StoreFeaturesFragment.newInstance(page);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
    }
}
