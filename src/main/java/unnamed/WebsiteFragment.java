/*
 * The arguments are read in onCreate, turned into display entries in onActivityCreated, and shown
 * as two-line rows: the value first, then its label. A click hands the fragment's tag and the
 * entry's value to the host's listener. Clicks read entries, so they depend on onActivityCreated
 * having run. The listener is set in onAttach by a cast, so an attach to a host that is not a
 * Listener throws.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the websites passed in the "KEY_DATA" argument; a click opens the site through the host
 * activity.
 */
public class WebsiteFragment extends ListFragment {

    public interface Listener {
        void onWebsiteAction(String title, String url);
    }

    public ArrayList<Bundle> websites;
    public List<LabeledValue> entries;
    public Listener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener.
        listener = (Listener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. A missing key leaves websites null, and with no arguments at
        // all this call throws.
        websites = getArguments().getParcelableArrayList("KEY_DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // List positions match the indexes of entries, which onListItemClick relies on.
        entries = ContactDataConverter.getWebsiteEntries(websites);
        // 0 turns off the colour hint used for the scroll cache.
        getListView().setCacheColorHint(0);
        getListView().setSelector(R.drawable.abs__list_selector_holo_dark);
        setListAdapter(new ArrayAdapter<LabeledValue>(getActivity(), android.R.layout.simple_list_item_2,
                android.R.id.text1, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass inflates or reuses the row; both texts are then set here.
                View view = super.getView(position, convertView, parent);
                // A null type is passed on as 0 when the label is resolved.
                LabeledValue entry = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(entry.value);
                ((TextView) view.findViewById(android.R.id.text2)).setText(LabelResolver.getWebsiteLabel(
                        getContext(), entry.type == null ? 0 : entry.type, entry.label));
                return view;
            }
        });
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // getTag is the tag the fragment was added under, and it may be null.
        listener.onWebsiteAction(getTag(), entries.get(position).value);
    }
}
