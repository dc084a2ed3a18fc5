/*
 * Opens a DatePickerDialog preset to the date in the editor's calendar. The picked date goes to
 * the editor's own date-set listener, so this class only launches the picker and never writes the
 * field itself.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

import java.util.Calendar;

/**
 * A click on a date field opens the date picker at the field's date; the picked date comes back
 * through the field's DateSetListener.
 */
public class DateClickListener implements View.OnClickListener {
    public final ExtendedEditText editor;

    public DateClickListener(ExtendedEditText editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Calendar.MONTH is zero-based, and DatePickerDialog takes a zero-based month too, so the
        // value passes through unchanged.
        Calendar calendar = ExtendedEditText.getCalendar(editor);
        new DatePickerDialog(ExtendedEditText.contextOf(editor), ExtendedEditText.dateSetListenerOf(editor),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
