/*
 * Forwards selection changes from an ExtendedEditText to the ContactFieldEditor it was built with.
 * Only the start and end offsets are passed on; the TextView is dropped.
 */
package unnamed;

import android.widget.TextView;

import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;
import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

public class ContactFieldTextListener implements ExtendedEditText.SelectionListener {
    public final ContactFieldEditor editor;

    public ContactFieldTextListener(ContactFieldEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onSelectionChanged(TextView view, int start, int end) {
        editor.notifySelectionChanged(start, end);
    }
}
