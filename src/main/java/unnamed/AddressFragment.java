/*
 * Shows a list of addresses taken from the fragment arguments and wires each row to click and
 * long-click handlers. onCreate reads the address bundles under "KEY_DATA", and onActivityCreated
 * later builds the adapter from that field, so the two must run in that order. onAttach stores the
 * host activity as the listener. The adapter turns the bundles into short address strings once,
 * when it is built, and each row shows its string with line separators replaced by spaces.
 * getMapsUri builds a map URI for an address from a string resource.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * A fragment that lists addresses and builds map URIs for them.
 */
public class AddressFragment extends ListFragment {

    public interface Listener extends EmailBaseListener {
        void onUriAction(String dataItemType, Uri uri);
    }

    /**
     * Filled in onCreate from the arguments and handed to the adapter in onActivityCreated.
     */
    public ArrayList<Bundle> addresses;
    public Listener listener;
    public ListAdapter adapter;

    public final Uri getMapsUri(String address) {
        return SocialIntentFactory.buildResourceUri(getActivity(),
                R.string.url_googlemaps, address);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new AddressAdapter(getActivity(), addresses);
        // A zero cache color hint is transparent, so the list background shows through while
        // scrolling.
        getListView().setCacheColorHint(0);
        getListView().setSelector(R.drawable.abs__list_selector_holo_dark);
        setListAdapter(this.adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener, otherwise this cast throws
        // ClassCastException.
        this.listener = (Listener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate; a fragment created without arguments gets
        // null from getArguments() and this line throws NullPointerException.
        this.addresses = getArguments().getParcelableArrayList("KEY_DATA");
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter custom implementation.
     */
    class AddressAdapter extends BaseAdapter {
        public final Context context;
        /**
         * Computed once in the constructor, so later changes to the addresses list do not show in
         * the rows.
         */
        public final String[] addressLines;
        public final AddressFragment fragment = AddressFragment.this;

        public AddressAdapter(Context context,
                              ArrayList<Bundle> addresses) {
            this.context = context;
            this.addressLines = ContactDataConverter.getShortAddresses(addresses);
        }

        @Override
        public int getCount() {
            return addressLines.length;
        }

        @Override
        public Object getItem(int position) {
            return addressLines[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is; a new row is inflated, without a parent, only
            // when none is passed.
            if (view == null) {
                final LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.fragment_adress_list_item, null);
            }
            TextView addressView = (TextView) view.findViewById(R.id.label_adress);
            final String item = (String) getItem(position);
            // Only the platform line separator is replaced; for example, "Main St" and
            // "Springfield" joined by "\n" show as "Main St Springfield" where "\n" is that
            // separator.
            addressView.setText(item.replace(
                    System.getProperty("line.separator"), " "));
            // Both listeners are set again on every bind, so a recycled row acts on its current
            // position and text, not those of the row it showed before.
            view.findViewById(R.id.label_adress_layout).setOnClickListener(
                    new AddressClickListener(this, position));
            view.findViewById(R.id.label_adress_layout).setOnLongClickListener(
                    new AddressLongClickListener(this, item));
            return view;
        }
    }

}
