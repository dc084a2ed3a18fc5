/*
 * Captures the address text itself when built, not a row position. It passes that text with the
 * postal-address MIME type to the fragment's listener.
 */
package unnamed;

import android.view.View;

public class AddressLongClickListener implements View.OnLongClickListener {
    public final AddressFragment.AddressAdapter adapter;
    public final String address;

    public AddressLongClickListener(AddressFragment.AddressAdapter adapter, String address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public boolean onLongClick(View v) {
        // The long click is consumed and opens the editor at the postal address.
        adapter.fragment.listener.onEditContactRequested("vnd.android.cursor.item/postal-address_v2", address);
        return true;
    }
}
