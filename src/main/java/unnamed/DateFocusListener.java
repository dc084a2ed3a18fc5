/*
 * Sends focus gain to the editor's click listener, so focusing the field opens the same picker as
 * tapping it. Losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

/**
 * A date field that gains focus opens the date picker as a click does, since it takes no typing.
 */
public class DateFocusListener implements View.OnFocusChangeListener {
    public final ExtendedEditText editor;

    public DateFocusListener(ExtendedEditText editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ExtendedEditText.clickListenerOf(editor).onClick(view);
        }
    }
}
