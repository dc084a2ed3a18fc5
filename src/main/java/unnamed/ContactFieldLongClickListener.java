/*
 * Long-press handler that asks a contact field editor to validate and remove itself.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

public class ContactFieldLongClickListener implements View.OnLongClickListener {
    public final ContactFieldEditor editor;

    public ContactFieldLongClickListener(ContactFieldEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onLongClick(View view) {
        // The editor's result is returned, which tells the view whether the long press was
        // consumed.
        return this.editor.validateAndRemove(true);
    }
}
