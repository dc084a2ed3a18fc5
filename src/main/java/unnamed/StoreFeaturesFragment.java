/*
 * Shows a vertical list of Item features. newInstance puts the list into the argument Bundle,
 * which requires Item to be Parcelable. onCreate then reads the list back into features through
 * loadFeatures, and onCreateView inflates the layout. onViewCreated gives features to a
 * StoreFeaturesAdapter attached to the layout's RecyclerView. A fragment created without arguments
 * keeps its empty initial list and shows no rows.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

public class StoreFeaturesFragment extends Fragment2 {
    private static final String FEATURES_ARGUMENT = "FEATURES_ARGUMENT";
    public ArrayList<Item> features = new ArrayList<>();

    public static Fragment2 newInstance(ArrayList<Item> arrayList) {
        Fragment2 storeFeaturesFragment = new StoreFeaturesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FEATURES_ARGUMENT, arrayList);
        storeFeaturesFragment.setArguments(bundle);
        return storeFeaturesFragment;
    }

    public final void loadFeatures() {
        if (getArguments() != null) {
            this.features = getArguments().getParcelableArrayList(FEATURES_ARGUMENT);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadFeatures();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false for attachToRoot uses the container only for layout parameters and leaves
        // attaching the view to the fragment machinery.
        View inflate = layoutInflater.inflate(R.layout.fragment_store_features, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ListAdapterBase<Item, StoreFeaturesAdapter.ViewHolder> adapter = new StoreFeaturesAdapter(getContext());
        adapter.setItems(this.features, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_store_features_recyclerview);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout of itself on such changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
