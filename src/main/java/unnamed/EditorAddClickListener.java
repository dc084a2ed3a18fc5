/*
 * Click handler for an editor's add action: marks the editor modified, then reveals fields. With
 * several field types, it shows a dialog listing the fields currently hidden in the group's first
 * entry editor. With one type, it makes every field of that type's entry editor visible and
 * focuses it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactEditorsGroup;
import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;

import java.util.List;

public class EditorAddClickListener implements View.OnClickListener {

    public final ContactEditor editor;
    public final ContactEditorModel editorModel;
    public final ContactEditorsGroup editorsGroup;

    public EditorAddClickListener(final ContactEditor editor, final ContactEditorModel editorModel, final ContactEditorsGroup group) {
        this.editor = editor;
        this.editorModel = editorModel;
        this.editorsGroup = group;
    }

    @Override
    public void onClick(final View v) {
        editor.modified = true;
        if (editorModel.getFieldTypes().size() > 1) {
            // Requires the group's container to hold at least one child, with child 0 a
            // ContactEntryEditor. An empty container yields null, which fails on the
            // getFieldsWithVisibility call.
            final ContactEntryEditor firstEntry = (ContactEntryEditor)editorsGroup.getContainer().getChildAt(0);
            final List hidden = firstEntry.getFieldsWithVisibility(View.GONE);
            final ContactEditor.Label label = new ContactEditor.Label(firstEntry, editorsGroup.getLabel());
            final DialogInterface.OnClickListener listener = ContactEditor.createListener(editor, label, hidden, editorsGroup);
            DialogFactory.createDialog(ContactEditor.getInflater(editor), hidden, listener, ContactEditor.Label.getTitle(label)).show();
        } else {
            // The entry editor for the single field type may be absent; then the click only marks
            // the editor modified.
            final ContactEntryEditor entryEditor = ContactEditor.findEditor(editor, editorModel.getFieldType());
            if (entryEditor != null) {
                entryEditor.setAllFieldsVisibility(View.VISIBLE);
                entryEditor.requestFocus();
            }
        }
    }
}
