/*
 * Forwards every click to the ContactEditor fixed at construction by calling its handleClick,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;

public class ContactEditorClickListener2 implements View.OnClickListener {
    public final ContactEditor editor;

    public ContactEditorClickListener2(ContactEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.handleClick();
    }
}
