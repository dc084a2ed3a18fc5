/*
 * Shows the email entries passed in the fragment arguments and sends taps to the host activity.
 * onCreate reads the Bundle list stored under KEY_DATA, and onAttach casts the activity to
 * EmailActionListener. onActivityCreated then builds the adapter, which turns the bundles into
 * LabeledValue rows. Each row shows the value and a resolved type label and gets click and
 * long-click listeners. The static getters expose the adapter and the listener to other classes.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

public class EmailListFragment extends ListFragment {

    public ArrayList<Bundle> emails;
    public ListAdapter adapter;
    public EmailActionListener listener;

    public static ListAdapter getAdapter(EmailListFragment fragment) {
        return fragment.adapter;
    }

    public static EmailActionListener getListener(EmailListFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter uses the activity as its Context and the list that onCreate read earlier in
        // the lifecycle.
        adapter = new EmailListAdapter(getActivity(), emails);
        // A cache color hint of 0 is transparent, so the list does not paint a solid background
        // while it scrolls.
        getListView().setCacheColorHint(0x00000000);

        getListView().setSelector(R.drawable.abs__list_selector_holo_dark);
        setListAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host activity does not implement EmailActionListener, this line throws
        // ClassCastException.
        listener = (EmailActionListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. A fragment created without arguments fails here with a
        // NullPointerException.
        emails = getArguments().getParcelableArrayList("KEY_DATA");
        super.onCreate(savedInstanceState);
    }

    public interface EmailActionListener extends EmailBaseListener {
        void onEmailAction(String emailMimeType, String address);
    }

    class EmailListAdapter extends BaseAdapter {

        public final Context context;
        public final List<LabeledValue> items;
        public final EmailListFragment fragment = EmailListFragment.this;

        public EmailListAdapter(Context context, ArrayList<Bundle> emails) {
            this.context = context;
            this.items = ContactDataConverter.getEmailEntries(emails);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View resultView = convertView;
            // A recycled row reuses convertView, and a new row is inflated only when none is
            // given. Because the inflater gets a null parent, the root layout params of the row
            // layout are not applied.
            if (null == resultView) {
                LayoutInflater inflater = LayoutInflater.from(context);
                resultView = inflater.inflate(R.layout.fragment_email_list_item, null);
            }
            TextView valueTextView = (TextView) resultView.findViewById(R.id.label_email_value);
            TextView typeTextView = (TextView) resultView.findViewById(R.id.label_email_type);

            LabeledValue email = (LabeledValue) getItem(position);
            final String value = email.value;
            // A null type is passed as 0 to the label lookup, along with the entry's custom label.
            final String label = LabelResolver.getEmailLabel(context, email.type == null ? 0 : email.type, email.label);
            // The listeners are set again on every bind, so a recycled row gets the current
            // position and value instead of those of the row it showed before.
            resultView.findViewById(R.id.label_email_layout).
                    setOnClickListener(new OnEmailClickListener(this, position));
            resultView.findViewById(R.id.label_email_layout).
                    setOnLongClickListener(new EmailLongClickListener(this, value));
            valueTextView.setText(value);
            typeTextView.setText(label);

            return resultView;
        }
    }
}
