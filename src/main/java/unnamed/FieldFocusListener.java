/*
 * Forwards each focus change of a view to the contact field editor given at construction, passing
 * the view and the focus flag unchanged.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

public class FieldFocusListener implements View.OnFocusChangeListener {

    public final ContactFieldEditor editor;

    public FieldFocusListener(ContactFieldEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editor.onFocusChanged(view, hasFocus);
    }
}
