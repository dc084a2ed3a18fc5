package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactEditorsGroup;
import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;

import java.util.List;

/**
 * A click listener for the dialog that picks a contact field to add.
 */
public class ContactEditorClickListener implements DialogInterface.OnClickListener {
    public final ContactEditor editor;
    public final List<ContactField> entries;
    public final ContactEditor.EditorProvider editorProvider;
    public final ContactEditorsGroup editorsGroup;

    public ContactEditorClickListener(ContactEditor editor, List<ContactField> entries, ContactEditor.EditorProvider editorProvider, ContactEditorsGroup editorsGroup) {
        this.editor = editor;
        this.entries = entries;
        this.editorProvider = editorProvider;
        this.editorsGroup = editorsGroup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the chosen field is shown, so focus can move to the new
        // field.
        dialog.dismiss();

        // We need a field type
        ContactField fieldType = entries.get(which);

        // Try to get either the already open editor
        // or create a new one
        ContactEntryEditor targetEditor = editorProvider.getEditor();
        // With no open editor, one is created from the field editor's field; this may still return
        // null, so the next step checks again.
        if (targetEditor == null) {
            targetEditor = ContactEditor.showFieldTypeDialog(editor, editorProvider.getFieldEditor().getField());
        }

        // Show the chosen field and focus it
        if (targetEditor != null) {
            targetEditor.setFieldVisibility(fieldType, View.VISIBLE);
            targetEditor.focusField(fieldType);
        }

        // and hide the add button if the last field was added
        if(entries.size() <= 1){
            editorsGroup.getAddFieldButton().setVisibility(View.GONE);
        }
    }
}
