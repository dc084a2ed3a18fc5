/*
 * Routes a click on whatever view it is attached to into the stored ContactEditor's editor-click
 * handler, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;

public class ContactEditorClickListener3 implements
        View.OnClickListener {
    public final ContactEditor editor;

    public ContactEditorClickListener3(ContactEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.onEditorClick();
    }
}
