/*
 * Handles a pick in a field-type dialog for one contact field. The chosen type's key replaces the
 * field's current key in the entry editor's data. When the new key is already in use, the two
 * fields swap their texts. The field editor is held weakly, so a click after it is gone only
 * closes the dialog. After the data changes, the entry editor rebuilds its fields and its listener
 * is told which field was selected.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

import java.lang.ref.WeakReference;
import java.util.List;

public class ContactFieldTypeListener implements DialogInterface.OnClickListener {

    public final ContactEntryEditor entryEditor;
    public final WeakReference<ContactFieldEditor> fieldEditorRef;
    public final List<ContactField> fieldTypes;
    public final ContactFieldEditor fieldEditor;

    public ContactFieldTypeListener(ContactEntryEditor entryEditor, WeakReference<ContactFieldEditor> fieldEditorRef,
            List<ContactField> fieldTypes, ContactFieldEditor fieldEditor) {
        this.entryEditor = entryEditor;
        this.fieldEditorRef = fieldEditorRef;
        this.fieldTypes = fieldTypes;
        this.fieldEditor = fieldEditor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the dialog also closes on each early return below.
        dialog.dismiss();

        ContactFieldEditor contactFieldEditor = fieldEditorRef.get();
        if (contactFieldEditor == null) {
            return;
        }

        String prevFieldName = contactFieldEditor.getField().getKey();
        CharSequence data = contactFieldEditor.getText();

        ContactField contactField = fieldTypes.get(which);
        String newFieldName = contactField.getKey();
        // Picking the type the field already has leaves the data untouched.
        if (TextUtils.equals(newFieldName, prevFieldName)) {
            return;
        }

        // When another field already holds the new key, each key ends up with the other field's
        // text, so neither value is lost.
        if (ContactEntryEditor.getData(entryEditor).containsKey(newFieldName)) {
            // Swap the values of the two fields
            ContactFieldEditor newFieldEditor =
                    (ContactFieldEditor) ContactEntryEditor.getFieldEditors(entryEditor).get(contactField);
            ContactEntryEditor.getData(entryEditor).putCharSequence(prevFieldName, newFieldEditor.getText());
            ContactEntryEditor.getData(entryEditor).putCharSequence(newFieldName, data);
        } else {
            // Otherwise the old key is dropped and its text moves under the new key, so the field
            // keeps its content under its new type.
            ContactEntryEditor.getData(entryEditor).remove(prevFieldName);
            ContactEntryEditor.getData(entryEditor).putCharSequence(newFieldName, data);
        }

        ContactEntryEditor.refreshFields(entryEditor);

        // The listener gets the field of the editor captured at construction, not the one read
        // from the weak reference.
        ContactEntryEditor.getListener(entryEditor).onFieldSelected(fieldEditor.getField());
    }
}
