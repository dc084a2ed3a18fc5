/*
 * Holds the field editor and forwards each click to validateAndRemove(false), leaving it to the
 * editor to keep or hide the row.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

/**
 * A click on the remove button clears the field's text, and hides the row once it is blank; a long
 * click (ContactFieldLongClickListener) hides it at once.
 */
public class RemoveButtonClickListener implements View.OnClickListener {
    public final ContactFieldEditor editor;

    public RemoveButtonClickListener(ContactFieldEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.validateAndRemove(false);
    }
}
