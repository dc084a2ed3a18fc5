/*
 * Builds single-choice alert dialogs over lists of SendOption. createDialogFromResource resolves a
 * title string resource and delegates to createDialog. createDialog wraps the items in a
 * ChoiceAdapter and gives the builder that adapter together with the click listener. Each row
 * shows the label its option gives for the row's context. A row that is a CheckedTextView is
 * ticked when its position equals the adapter's selectedIndex.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

public final class DialogFactory {

    public static <T extends SendOption> Dialog createDialogFromResource(
            LayoutInflater inflater, List<T> items,
            DialogInterface.OnClickListener listener,
            int titleResource
    ) {
        return createDialog(inflater, items, listener, inflater.getContext().getText(titleResource));
    }

    public static <T extends SendOption> Dialog createDialog(
            LayoutInflater inflater, List<T> items,
            DialogInterface.OnClickListener listener,
            CharSequence title) {
        // The three-argument constructor gives the adapter a selectedIndex of -1, while the
        // builder separately marks item 0 as the checked item.
        ChoiceAdapter<T> adapter = new ChoiceAdapter<>(inflater, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(inflater.getContext());
        builder.setTitle(title);
        builder.setSingleChoiceItems(adapter, 0, listener);
        return builder.create();
    }

    public static final class ChoiceAdapter<T extends SendOption> extends ArrayAdapter<T> {
        public int selectedIndex;
        public final LayoutInflater inflater;
        public final int resource;

        public ChoiceAdapter(LayoutInflater inflater, int resource, List<T> items) {
            this(inflater, resource, items, -1);
        }

        public ChoiceAdapter(LayoutInflater inflater, int resource, List<T> items, int selectedIndex) {
            super(inflater.getContext(), resource, items);
            this.inflater = inflater;
            this.resource = resource;
            this.selectedIndex = selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            // Redraws the rows so that the tick follows the new index.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view the list passes back is reused, and a new one is inflated only when none
            // is given.
            if (convertView == null) {
                convertView = inflater.inflate(resource, parent, false);
            }

            if (convertView instanceof CheckedTextView) {
                ((CheckedTextView) convertView).setChecked(selectedIndex == position);
            }

            SendOption item = getItem(position);
            // The cast requires the root of the layout resource to be a TextView; any other view
            // type throws ClassCastException here.
            TextView textView = (TextView) convertView;
            textView.setText(item.getLabel(textView.getContext()));

            return convertView;
        }
    }
}
