/*
 * Watches a contact field's text. After each change it notifies the editor's listener if one is
 * set, and while text is changing it strips the colors from newly typed text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

public class ContactFieldEditorTextWatcher implements TextWatcher {
    public ContactFieldEditorTextWatcher(ContactFieldEditor contactFieldEditor) {
        editor = contactFieldEditor;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (ContactFieldEditor.getListener(editor) != null) {
            ContactFieldEditor.getListener(editor).onFieldChanged(editor);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        Editable editable = editor.textEditor.getText();
        // Drop every color span in the changed range except the "uncertain" highlight
        ForegroundColorSpan aforegroundcolorspan[] = editable.getSpans(i, i + k, android.text.style.ForegroundColorSpan.class);
        int l = aforegroundcolorspan.length;
        int i1 = 0;
        while (i1 < l) {
            ForegroundColorSpan foregroundcolorspan = aforegroundcolorspan[i1];
            if (foregroundcolorspan.getForegroundColor() != editor.getResources().getColor(R.color.uncertain)) {
                editable.removeSpan(foregroundcolorspan);
            }
            i1++;
        }
    }

    public final ContactFieldEditor editor;

}
