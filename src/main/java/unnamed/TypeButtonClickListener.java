/*
 * The click is forwarded with the editor itself as the argument, so the listener knows which row
 * asked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

/**
 * The type button of a field row asks the row's listener for the type (label or field) dialog.
 */
public class TypeButtonClickListener implements View.OnClickListener {
    public final ContactFieldEditor editor;

    public TypeButtonClickListener(ContactFieldEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time. When none is set, the click does nothing.
        if (ContactFieldEditor.getListener(editor) != null) {
            ContactFieldEditor.getListener(editor).onTypeRequested(editor);
        }
    }
}
