/*
 * Sets the file dialog's OK button when the dialog shows, enabled when the list has at least one
 * checked item.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Once the file dialog shows, its OK button is enabled only while a file is checked.
 */
public class FileSelectShowListener implements DialogInterface.OnShowListener {
    public final FileSelectDialog holder;

    public FileSelectShowListener(FileSelectDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setEnabled(ListViewHelper.getCheckedItemCount(FileSelectDialog.getListView(holder)) != 0);
    }
}
