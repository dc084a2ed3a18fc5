/*
 * Copies a date picked in a DatePickerDialog into the editor's calendar, then refreshes the
 * editor's displayed date text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

	public final ExtendedEditText editor;

	public DateSetListener(ExtendedEditText editor) {
		this.editor = editor;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based like Calendar.MONTH, so they pass through unchanged:
		// March arrives as 2 and is stored as 2.
		ExtendedEditText.getCalendar(editor).set(Calendar.YEAR, year);
		ExtendedEditText.getCalendar(editor).set(Calendar.MONTH, monthOfYear);
		ExtendedEditText.getCalendar(editor).set(Calendar.DAY_OF_MONTH, dayOfMonth);
		ExtendedEditText.updateDateText(editor);
	}

}
