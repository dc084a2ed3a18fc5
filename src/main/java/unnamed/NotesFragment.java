/*
 * Shows note texts from the fragment arguments and hands user actions to the host: onCreate reads
 * the bundles, onActivityCreated builds an ArrayAdapter over their "data1" strings, and each row
 * gets a long-click listener bound to its text, while a plain tap on any row asks the host to add
 * a note. The host activity is the listener, captured in onAttach, and notes must be set in
 * onCreate before onActivityCreated reads them, which the lifecycle order gives.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

/**
 * Lists the notes passed in the "KEY_DATA" argument; a click asks the host to add a note, a long
 * press opens the editor at the note.
 */
public class NotesFragment extends ListFragment {

    public interface Listener extends EmailBaseListener {
        void onAddNoteRequested();
    }

    public ArrayList<Bundle> notes;
    public Listener listener;

    public static Listener getContentHandler(NotesFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener.
        listener = (Listener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        notes = getArguments().getParcelableArrayList("KEY_DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setCacheColorHint(0);
        getListView().setSelector(R.drawable.abs__list_selector_holo_dark);
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.fragment_notes_item, R.id.tv_notes_text,
                ContactDataConverter.getStringValues(notes, "data1")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // A fresh listener is set on every getView call, recycled views included, so a row
                // always carries the text of the position it currently shows.
                view.setOnLongClickListener(new NoteLongClickListener(NotesFragment.this, getItem(position)));
                return view;
            }
        });
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        listener.onAddNoteRequested();
    }
}
