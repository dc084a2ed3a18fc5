/*
 * Shows a multiple-choice list of files handed in through the fragment arguments, newest first,
 * and reports the outcome to a Listener that the host Activity must implement. newInstance puts
 * the file list into the arguments bundle. onCreateDialog reads it back, builds a FileListAdapter
 * that drops files under the storage root path and sorts the rest, and wires the button, show and
 * item-click listeners. Checked positions are saved in onSaveInstanceState and re-checked when the
 * dialog is recreated. The listener is set in onAttach and set to null in onDetach.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class FileSelectDialog extends DialogFragment {

    public Listener listener;
    public ListView listView;

    public static ListView getListView(FileSelectDialog dialog) {
        return dialog.listView;
    }

    public static Listener getListener(FileSelectDialog dialog) {
        return dialog.listener;
    }

    /**
     * Sorts by last-modified time, descending: the newer file compares as smaller, so it comes
     * first. For example, comparing times 2000 and 1000 returns -1.
     */
    public static class DateComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            long lastModified1 = file1.lastModified();
            long lastModified2 = file2.lastModified();

            if (lastModified1 < lastModified2) {
                return +1;
            } else if (lastModified1 > lastModified2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    public static class FileListAdapter extends BaseAdapter {

        public final Context context;
        public final ArrayList<File> files;

        public FileListAdapter(Context context, ArrayList<File> files) {
            this.context = context;
            this.files = files;

            // Filtering runs before sorting, so only kept files are sorted; both steps change the
            // list that was passed in rather than a copy.
            removeExcluded();
            Collections.sort(this.files, new DateComparator());
        }

        public final void removeExcluded() {
            // The iterator's own remove is used so entries can be dropped mid-loop without a
            // ConcurrentModificationException.
            Iterator<File> iterator = files.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();
                if (isExcluded(file)) {
                    iterator.remove();
                }
            }
        }

        public final boolean isExcluded(File file) {
            // A plain prefix test on the absolute path string: any file whose path begins with
            // StorageUtils.getRootPath() is dropped.
            return file.getAbsolutePath().startsWith(StorageUtils.getRootPath());
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart; getSelectedFiles works from
            // positions instead.
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // A recycled row is reused; a new row is inflated only when there is none, and it is
            // not attached to a parent.
            if (convertView != null) {
                view = convertView;
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.files_list_item, null, false);
            }

            File file = (File) getItem(position);

            TextView labelFileName = (TextView) view.findViewById(R.id.label_file_name);
            labelFileName.setText(file.getName());

            TextView labelFileDate = (TextView) view.findViewById(R.id.label_file_date);
            Date date = new Date(file.lastModified());
            // The second label shows the file's last-modified time as formatted by DateFormatter.
            labelFileDate.setText(DateFormatter.format(date));

            return view;
        }

        /**
         * Maps checked positions to files in the filtered, sorted list. For positions {0, 2} it
         * returns the newest and third-newest kept files; an out-of-range position throws from
         * ArrayList.get.
         */
        public ArrayList<File> getSelectedFiles(int[] selectedItems) {
            ArrayList<File> result = new ArrayList<File>();
            for (int selectedItem : selectedItems) {
                result.add((File) getItem(selectedItem));
            }
            return result;
        }
    }

    public interface Listener {
        void onItemsSelected(DialogFragment fragment, int[] positions, ArrayList<File> files);
        void onDialogCancelled(String tag);
    }

    public FileSelectDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Listener, so attaching to a host that does not implement it
        // throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is null after onDetach, so cancellation is reported only while the dialog
        // is attached.
        if (listener != null) {
            listener.onDialogCancelled(getTag());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Reads back the list that newInstance stored under the same key.
        ArrayList<File> items = (ArrayList<File>) arguments.getSerializable("com.mitavik.mobile.bcr.KEY_DIALOG_ITEMS");

        FileListAdapter adapter = new FileListAdapter(getActivity(), items);

        listView = new ListView(getActivity());
        // Multiple-choice mode lets several rows stay checked at once.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        // On recreation, the positions saved in onSaveInstanceState are checked again; because the
        // list is rebuilt with the same filter and sort, they point at the same rows as long as
        // the files themselves are unchanged.
        if (savedInstanceState != null) {
            int[] positions = savedInstanceState.getIntArray("com.mitavik.mobile.bcr.KEY_DIALOG_POSITIONS");
            ListViewHelper.restoreCheckedItems(listView, positions);
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_select_files)
                .setView(listView)
                .setNegativeButton(R.string.button_cancel, new DialogClickListener(this))
                .setPositiveButton(R.string.dialog_button_select, new DialogPositiveClickListener(this, adapter))
                .create();

        dialog.setOnShowListener(new FileSelectShowListener(this));

        listView.setOnItemClickListener(new DialogItemClickListener(this, dialog));

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is neither kept referenced nor called.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Selected items list
        int[] checkedItems = ListViewHelper.getCheckedItems(listView);
        outState.putIntArray("com.mitavik.mobile.bcr.KEY_DIALOG_POSITIONS", checkedItems);
    }

    /**
     * The file list travels in the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static FileSelectDialog newInstance(Context context, ArrayList<File> items) {
        FileSelectDialog dialog = new FileSelectDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("com.mitavik.mobile.bcr.KEY_DIALOG_ITEMS", items);
        dialog.setArguments(arguments);
        return dialog;
    }

}
