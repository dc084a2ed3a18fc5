/*
 * On any button click, tells the file select dialog's listener, if one is set, that the dialog was
 * cancelled, passing the dialog's tag.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final FileSelectDialog fileSelectDialog;

    public DialogClickListener(FileSelectDialog fileSelectDialog) {
        this.fileSelectDialog = fileSelectDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (FileSelectDialog.getListener(this.fileSelectDialog) != null) {
            FileSelectDialog.getListener(this.fileSelectDialog).onDialogCancelled(this.fileSelectDialog.getTag());
        }
    }
}
