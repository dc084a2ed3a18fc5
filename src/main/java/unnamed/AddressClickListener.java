/*
 * Built per row with the adapter and a position. The item is read from the adapter at click time
 * and turned into a maps URI for the fragment's listener.
 */
package unnamed;

import android.view.View;

public class AddressClickListener implements View.OnClickListener {
    public final AddressFragment.AddressAdapter adapter;
    public final int position;

    public AddressClickListener(AddressFragment.AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A click shows the address of this row on a map.
        AddressFragment fragment = adapter.fragment;
        fragment.listener.onUriAction("vnd.android.cursor.item/postal-address_v2",
                fragment.getMapsUri((String) adapter.getItem(position)));
    }
}
