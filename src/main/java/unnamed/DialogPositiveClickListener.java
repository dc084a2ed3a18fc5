/*
 * Passes the dialog, the checked list positions and the adapter's files for those positions to the
 * dialog's listener. With no listener set, nothing is read or sent.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The file dialog's OK: the checked files go to the dialog's listener.
 */
public class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    public final FileSelectDialog fileSelectDialog;
    public final FileSelectDialog.FileListAdapter adapter;

    public DialogPositiveClickListener(FileSelectDialog fileSelectDialog, FileSelectDialog.FileListAdapter adapter) {
        this.fileSelectDialog = fileSelectDialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (FileSelectDialog.getListener(fileSelectDialog) != null) {
            // Positions are read from the list view at click time. The same array picks the
            // adapter's files, so the list and the adapter must hold items in the same order.
            int[] positions = ListViewHelper.getCheckedItems(FileSelectDialog.getListView(fileSelectDialog));
            FileSelectDialog.getListener(fileSelectDialog).onItemsSelected(fileSelectDialog, positions, adapter.getSelectedFiles(positions));
        }
    }
}
