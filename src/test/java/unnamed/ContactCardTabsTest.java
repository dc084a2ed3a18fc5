/*
 * Checks the contact card's phone and address tabs by hosting each fragment in a bare activity
 * that implements both tab listeners and records what it is told. firstRow passes one data row
 * under KEY_DATA, adds the fragment synchronously and asks the list's adapter for row 0. The
 * clicks on that row view then reach the host, and the assertions read what the host recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * The contact card's tabs show the card's data and hand the row's actions to the host
 * activity under the names it implements.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTabsTest {

    /**
     * The action calls are kept as strings in the order they arrive, so one assertion checks which
     * actions fired and in what order; onUriAction keeps only the last uri.
     */
    public static class Host extends Activity implements PhoneFragment.Listener, AddressFragment.Listener {
        final ArrayList<String> calls = new ArrayList<>();
        Uri uri;

        public void onCallAction(String title, String number) { calls.add("call " + title + " " + number); }
        public void onPhoneAction(String title, String number) { calls.add("sms " + title + " " + number); }
        public void onEditContactRequested(String mimeType, String item) { calls.add("edit " + mimeType + " " + item); }
        public void onUriAction(String dataItemType, Uri uri) { this.uri = uri; }
    }

    /**
     * commitNow adds the fragment before it returns, so its view and list exist when read; getView
     * with a null convert view builds row 0 directly, with no layout pass.
     */
    private static View firstRow(Host host, Fragment fragment, Bundle row) {
        ArrayList<Bundle> data = new ArrayList<>();
        data.add(row);
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("KEY_DATA", data);
        fragment.setArguments(arguments);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void phoneRowDialsTextsAndEditsTheNumber() {
        Host host = Robolectric.setupActivity(Host.class);
        Bundle phone = new Bundle();
        phone.putString("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // data2 carries the phone type and data1 the number, as in the contacts provider's phone
        // rows.
        phone.putInt("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        phone.putString("data1", "555 1234");
        View row = firstRow(host, new PhoneFragment(), phone);

        assertEquals("555 1234", ((TextView) row.findViewById(R.id.label_phone_value)).getText().toString());
        // The expected label comes from LabelResolver itself, so the check follows whatever text
        // it gives for a mobile number.
        assertEquals(LabelResolver.getPhoneLabel(host, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null),
                ((TextView) row.findViewById(R.id.label_phone_type)).getText().toString());
        // The left part dials, the right part texts and a long press on the left part edits; the
        // title passed to the host is the fragment's tag, tab.
        row.findViewById(R.id.left_part).performClick();
        row.findViewById(R.id.right_part).performClick();
        row.findViewById(R.id.left_part).performLongClick();
        assertEquals("[call tab 555 1234, sms tab 555 1234, edit "
                + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + " 555 1234]", host.calls.toString());
    }

    @Test
    public void addressRowOpensItOnAMap() {
        Host host = Robolectric.setupActivity(Host.class);
        Bundle address = new Bundle();
        address.putString("mimetype", ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        // data4 and data7 are street and city in a postal row, and the map query joins them with a
        // comma and a space.
        address.putString("data4", "1 Main St");
        address.putString("data7", "Springfield");
        View row = firstRow(host, new AddressFragment(), address);

        row.findViewById(R.id.label_adress_layout).performClick();
        assertEquals("geo", host.uri.getScheme());
        // Only the scheme and the encoded query at the end are checked, so whatever precedes q=
        // may change.
        assertTrue(host.uri.toString(), host.uri.toString().endsWith("?q=" + Uri.encode("1 Main St, Springfield")));
    }
}
