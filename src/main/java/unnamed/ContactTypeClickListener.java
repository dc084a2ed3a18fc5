/*
 * Handles a pick in a contact-type dialog. It closes the dialog and then, if the field editor
 * still exists, stores the chosen type's code in the editor's data under its kind's entry-type
 * key. It then shows that type's label on the field and tells the editor's listener which field
 * was selected.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

import java.lang.ref.WeakReference;
import java.util.List;

public class ContactTypeClickListener implements DialogInterface.OnClickListener {
    public final ContactEntryEditor editor;
    public final WeakReference reference;
    public final List types;

    public ContactTypeClickListener(ContactEntryEditor editor, WeakReference field, List types) {
        this.editor = editor;
        this.reference = field;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
        // The field is held weakly and may already be gone; in that case only the dismiss above
        // takes effect.
        ContactFieldEditor field = (ContactFieldEditor) this.reference.get();
        if (field != null) {
            // The dialog's item index must match the order of types, or the wrong type is stored.
            ContactType contact = (ContactType) this.types.get(index);
            ContactEntryEditor.getData(this.editor).putInt(this.editor.getKind().getEntryTypeKey(), contact.getCode());
            field.setTypeText(contact.getLabel(this.editor.getContext()));
            ContactEntryEditor.getListener(this.editor).onFieldSelected(field.getField());
        }
    }
}
