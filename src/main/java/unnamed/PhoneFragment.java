/*
 * Shows a list of phone entries from the fragment arguments and hands user actions to the host
 * activity. onCreate reads the bundles, onAttach takes the activity as the Listener, and
 * onActivityCreated builds a PhoneListAdapter over the bundles, so the list is only filled once
 * the activity exists. Each row's left part gets a click listener and a long-click listener
 * carrying its number, and the right part gets a tag-click listener.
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
import android.widget.ListView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone numbers passed in the "KEY_DATA" argument.
 */
public class PhoneFragment extends ListFragment {

  public ArrayList<Bundle> phones;
  public ListAdapter adapter;
  public Listener listener;

  /**
   * Static accessor for the listener, for code outside this class.
   */
  public static Listener getListener(PhoneFragment fragment) {
    return fragment.listener;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter = new PhoneListAdapter(getActivity(), phones);
    ListView listView = getListView();
    // A cache color hint of 0 makes the hint transparent, so the list background shows through
    // while scrolling.
    listView.setCacheColorHint(0);
    listView.setSelector(R.drawable.abs__list_selector_holo_dark);
    setListAdapter(adapter);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement Listener, or this cast throws
    // ClassCastException.
    listener = (Listener) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Requires arguments to be set: getArguments() is dereferenced directly, and a missing
    // KEY_DATA entry leaves phones null.
    phones = getArguments().getParcelableArrayList("KEY_DATA");
    super.onCreate(savedInstanceState);
  }

  public interface Listener extends EmailBaseListener {
    void onCallAction(String title, String number);

    void onPhoneAction(String title, String number);
  }

  class PhoneListAdapter extends BaseAdapter {
    public final List<LabeledValue> items;
    public final Context context;
    public final PhoneFragment fragment = PhoneFragment.this;

    public PhoneListAdapter(Context context, ArrayList<Bundle> emails) {
      this.context = context;
      items = ContactDataConverter.getEmailEntries(emails);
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
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater;
      View view;
      // Recycled rows are reused as they are. Only new rows are inflated, and with no parent, so
      // they take no layout params from the list.
      if (convertView == null) {
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.fragment_phone_list_item, null);
      } else {
        view = convertView;
      }
      TextView labelPhone = (TextView) view.findViewById(R.id.label_phone_value);
      TextView labelType = (TextView) view.findViewById(R.id.label_phone_type);
      LabeledValue phoneEntry = (LabeledValue) getItem(position);
      String phoneNumber = phoneEntry.value;
      // A missing type falls back to 0 before LabelResolver picks the label text from the type and
      // the custom label.
      int phoneType = phoneEntry.type == null ? 0 : phoneEntry.type;
      String labelText = LabelResolver.getPhoneLabel(context, phoneType, phoneEntry.label);
      labelPhone.setText(phoneNumber);
      labelType.setText(labelText);
      // Listeners are set again on every bind, so a recycled row acts on its current number and
      // not on the one it showed before.
      view.findViewById(R.id.left_part).setOnClickListener(new PhoneClickListener(this, phoneNumber));
      view.findViewById(R.id.left_part).setOnLongClickListener(
          new PhoneLongClickListener(this, phoneNumber));
      view.findViewById(R.id.right_part).setOnClickListener(new TagClickListener(this, phoneNumber));
      return view;
    }
  }
}
