/*
 * Passes the events of each ContactFieldEditor on to the ContactEntryEditor given at construction,
 * which handles selection, type requests, removal and changes for all of its fields.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

public class ContactEntryListener implements ContactFieldEditor.FieldListener {
	public ContactEntryListener(final ContactEntryEditor entry) {
		super();
		entryEditor = entry;
	}

	@Override
	public void onSelectionChanged(ContactFieldEditor field, int start, int end) {
		entryEditor.notifySelectionChanged(field, start, end);
	}

	@Override
	public void onTypeRequested(ContactFieldEditor field) {
		// The field-type dialog opens only when showLabelOrFieldDialog returns false.
		if (!entryEditor.showLabelOrFieldDialog(field)) {
			entryEditor.showFieldTypeDialog(field);
		}
	}

	@Override
	public boolean onFieldRemoved(ContactFieldEditor field, boolean checked) {
		return entryEditor.removeField(field, checked);
	}

	@Override
	public void onFieldChanged(ContactFieldEditor field) {
		// The entry editor receives the field's value from getField, not the field editor itself.
		entryEditor.notifyFieldSelected(field.getField());
	}

	public final ContactEntryEditor entryEditor;

}
