/*
 * Keeps a file-selection dialog's OK button in step with its list: after each item click, the
 * positive button is enabled only while at least one item is checked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

public class DialogItemClickListener implements AdapterView.OnItemClickListener{
    public final FileSelectDialog holder;
    public final AlertDialog dialog;

    public DialogItemClickListener(FileSelectDialog holder, AlertDialog dialog){
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The checked count comes from the holder's list view; a count of zero disables the
        // button, so OK cannot confirm an empty selection.
        okButton.setEnabled(ListViewHelper.getCheckedItemCount(FileSelectDialog.getListView(holder)) != 0);
    }
}
