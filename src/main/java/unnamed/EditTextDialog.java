/*
 * Dialog fragment that shows an EditText pre-filled with a given value and reports the entered
 * text to the hosting activity. newInstance stores the title, the value and the layout id in the
 * arguments bundle, and onCreateDialog reads them back, inflates the layout and builds an
 * AlertDialog. The listener is the activity: it is set in onAttach and cleared in onDetach, so
 * submit and cancel reach it only while the fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpDialogFragment;

public class EditTextDialog extends MvpDialogFragment {

	public EditTextDialogListener listener;

	public View contentView;

	public EditText editText;

	/**
	 * The values go into the arguments rather than into fields because onCreateDialog reads
	 * everything from getArguments, and fragment arguments survive recreation.
	 */
	public static EditTextDialog newInstance(int title, String value) {
		EditTextDialog dialog = new EditTextDialog();

		Bundle args = new Bundle();
		args.putInt("com.mitavik.mobile.bcr.KEY_DIALOG_TITLE", title);
		args.putString("com.mitavik.mobile.bcr.KEY_EDIT_TEXT_VALUE", value);
		args.putInt("com.mitavik.mobile.bcr.KEY_EDIT_TEXT_VIEW_ID", R.layout.edit_text_view);
		dialog.setArguments(args);

		return dialog;
	}

	/**
	 * Does nothing when no listener is attached, and otherwise passes on the current text. It
	 * needs onCreateDialog to have run, because editText is assigned there.
	 */
	public void submit() {
		if (listener != null) {
			listener.onTextSubmitted(this, editText.getText().toString());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting activity must implement EditTextDialogListener; otherwise this cast throws
		// ClassCastException when the fragment attaches.
		listener = (EditTextDialogListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling is reported through the same listener, which is assignable to
		// DialogDismissListener. Nothing is reported while the fragment is detached.
		DialogDismissListener dismissListener = listener;
		if (dismissListener != null) {
			dismissListener.onDialogDismissed(this);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt("com.mitavik.mobile.bcr.KEY_DIALOG_TITLE");
		String value = getArguments().getString("com.mitavik.mobile.bcr.KEY_EDIT_TEXT_VALUE");
		int viewId = getArguments().getInt("com.mitavik.mobile.bcr.KEY_EDIT_TEXT_VIEW_ID");

		contentView = getActivity().getLayoutInflater().inflate(viewId, null);
		editText = (EditText) contentView.findViewById(R.id.edit_text);
		editText.setText(value);
		// Places the cursor after the preset text; a null value gives position 0.
		editText.setSelection(value != null ? value.length() : 0);

		// The positive button is created with no click listener, while the negative one gets a
		// DialogClickListener2 bound to this fragment.
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setView(contentView)
				.setPositiveButton(R.string.button_ok, null)
				.setNegativeButton(R.string.button_cancel, new DialogClickListener2(this))
				.create();

		dialog.setOnShowListener(new DialogShowListener(this, dialog));
		// Touching outside the dialog does not cancel it, so onCancel fires only through other
		// cancel paths such as the back key.
		dialog.setCanceledOnTouchOutside(false);

		editText.setOnFocusChangeListener(new EditTextFocusListener(this, dialog));

		return dialog;
	}
}
