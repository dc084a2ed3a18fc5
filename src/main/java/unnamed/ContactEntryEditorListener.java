/*
 * Passes entry-editor events from the contact editing widgets on to the ContactEditor, and on
 * entry changes may reveal the group's add-field button.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactEditorsGroup;
import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

public class ContactEntryEditorListener implements ContactEntryEditor.EntryListener {

    public final ContactEditor editor;
    public final ContactEditorsGroup group;

    public ContactEntryEditorListener(ContactEditor editor, ContactEditorsGroup group) {
        this.editor = editor;
        this.group = group;
    }

    @Override
    public void onSelectionChanged(ContactFieldEditor fieldEditor, int field, int newValue) {
        editor.onFieldChanged(fieldEditor, field, newValue);
    }

    @Override
    public void onEntryChanged(ContactEntryEditor entryEditor) {
        // With no group, entry changes are ignored. Only the container's first child is checked,
        // and this path only ever makes the button visible, never hides it.
        if (group != null) {
            ContactEntryEditor childAt = (ContactEntryEditor) group.getContainer().getChildAt(0);
            // The button is shown when that first entry editor reports at least one field matching
            // the visibility value passed here.
            if (childAt != null && childAt.getFieldsWithVisibility(8).size() > 0) {
                group.getAddFieldButton().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEntryCleared(ContactEntryEditor entryEditor) {
        editor.onEntryRemoved(entryEditor);
    }

    @Override
    public void onFieldSelected(ContactField field) {
        // The flag is set before the notify call, so anything run by notifyContactChanged already
        // sees pending changes.
        editor.hasChanges = true;
        ContactEditor.notifyContactChanged(editor, field);
    }
}
