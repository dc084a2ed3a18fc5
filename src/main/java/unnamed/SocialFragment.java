/*
 * Shows every SocialNetwork value as a row with its localized label and icon. The card data comes
 * from the fragment arguments and is read in onCreate, and the host activity is captured in
 * onAttach. A click sends the activity the fragment's tag, the first name pair and the chosen
 * network. onAttach and onCreate must run before any click, because the click uses both fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * Lists the social networks; a click looks the card's name (the first StructuredName row of the
 * "KEY_DATA" argument) up on that network through the host activity.
 */
public class SocialFragment extends ListFragment {

    public interface Listener {
        void onSocialAction(String title, Pair<String, String> userUri, SocialNetwork network);
    }

    public ArrayList<Bundle> names;
    public Listener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener.
        listener = (Listener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; if the arguments lack "KEY_DATA", getParcelableArrayList
        // returns null and getNamePairs later receives null.
        names = getArguments().getParcelableArrayList("KEY_DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A cache color hint of 0 (transparent) keeps the list from painting a solid color behind
        // rows while scrolling.
        getListView().setCacheColorHint(0);
        getListView().setSelector(R.drawable.abs__list_selector_holo_dark);
        // Rows are SocialNetwork.values() in declaration order; onListItemClick indexes the same
        // array, so a row position maps straight to its network.
        setListAdapter(new ArrayAdapter<SocialNetwork>(getActivity(), R.layout.fragment_social_list_item,
                R.id.social_name, SocialNetwork.values()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills social_name with the item's toString(); the next lines
                // overwrite it with the localized label and add the icon.
                View view = super.getView(position, convertView, parent);
                SocialNetwork network = getItem(position);
                ((TextView) view.findViewById(R.id.social_name)).setText(network.getLabel(getContext()));
                ((ImageView) view.findViewById(R.id.social_icon)).setImageResource(network.iconRes);
                return view;
            }
        });
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        ArrayList<Pair<String, String>> pairs = ContactDataConverter.getNamePairs(names);
        // With no name rows, the pair comes from getNamePair(null) instead of failing on get(0).
        Pair<String, String> name = pairs.isEmpty() ? ContactDataConverter.getNamePair(null) : pairs.get(0);
        // getTag() is the tag the fragment was added with, passed as the title.
        listener.onSocialAction(getTag(), name, SocialNetwork.values()[position]);
    }
}
