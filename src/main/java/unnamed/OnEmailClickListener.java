/*
 * Click handler for one row of the email list: on each click it reads that row's LabeledValue from
 * the adapter and passes its address, with the email content item type, to the fragment's
 * listener.
 */
package unnamed;

import android.provider.ContactsContract;
import android.view.View;

public class OnEmailClickListener implements View.OnClickListener {
    public final EmailListFragment.EmailListAdapter host;
    public final int position;

    /**
     * The position is fixed when the listener is made, but the item is looked up again on every
     * click, so it reflects the adapter's data at click time.
     */
    public OnEmailClickListener(EmailListFragment.EmailListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A click writes to the address of the row at this position.
        LabeledValue email = (LabeledValue) host.getItem(position);
        EmailListFragment.getListener(host.fragment)
                .onEmailAction(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email.value);
    }
}
