/*
 * A DialogFragment that shows a confirmation alert. The title, message and button labels travel in
 * its arguments Bundle: the static factories write them and onCreateDialog reads them back. The
 * host activity becomes the listener in onAttach and is dropped in onDetach. Cancelling notifies
 * the listener through onDialogDismissed, while each button gets its own handler object built with
 * this fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Dialog to confirm something
 */
public class ConfirmDialog extends DialogFragment {

	private final static String KEY_DIALOG_TITLE = "com.mitavik.mobile.bcr.KEY_DIALOG_TITLE";
	private final static String KEY_DIALOG_MESSAGE = "com.mitavik.mobile.bcr.KEY_DIALOG_MESSAGE";
	private final static String KEY_DIALOG_POSITIVE_BUTTON_TEXT = "com.mitavik.mobile.bcr.KEY_DIALOG_POSITIVE_BUTTON_TEXT";
	private final static String KEY_DIALOG_NEGATIVE_BUTTON_TEXT = "com.mitavik.mobile.bcr.KEY_DIALOG_NEGATIVE_BUTTON_TEXT";

	/**
	 * Set from the host activity on attach and cleared on detach, so it is null whenever the
	 * fragment is not attached.
	 */
	public ContactEditListener listener;

	/**
	 * The empty public constructor lets the framework re-create the fragment, which then gets its
	 * values only from getArguments.
	 */
	public ConfirmDialog() {
	}

	/**
	 * Resolves the message resource to text at once, then goes through create2 to
	 * createWithButtons with OK and Cancel labels.
	 */
	public static ConfirmDialog createWithResourceMessage(Context context, int title, int message) {
		return create2(context, title, context.getString(message));
	}

	public static ConfirmDialog create2(Context context, int title, String message) {
		return createWithButtons(context, title, message, R.string.button_ok, R.string.button_cancel);
	}

	public static ConfirmDialog createWithButtons(Context context, int title, String message, int positiveButtonText, int negativeButtonText) {
		ConfirmDialog dialog = new ConfirmDialog();

		Bundle bundle = new Bundle();
		// Title and button labels are stored as resource ids, while the message is stored as
		// resolved text.
		bundle.putInt(KEY_DIALOG_TITLE, title);
		bundle.putString(KEY_DIALOG_MESSAGE, message);
		bundle.putInt(KEY_DIALOG_POSITIVE_BUTTON_TEXT, positiveButtonText);
		bundle.putInt(KEY_DIALOG_NEGATIVE_BUTTON_TEXT, negativeButtonText);

		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement
		// ContactEditListener.
		listener = (ContactEditListener) activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt(KEY_DIALOG_TITLE);
		String message = getArguments().getString(KEY_DIALOG_MESSAGE);
		int positiveText = getArguments().getInt(KEY_DIALOG_POSITIVE_BUTTON_TEXT);
		int negativeText = getArguments().getInt(KEY_DIALOG_NEGATIVE_BUTTON_TEXT);

		AlertDialog result = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(title)
				.setMessage(message)
				.setIcon(R.drawable.ic_dialog_info)
				.setPositiveButton(positiveText, new DialogClickHandler(this))
				.setNegativeButton(negativeText, new DialogCancelHandler(this))
				.create();
		return result;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The null check covers a cancel that arrives after onDetach has cleared the listener.
		if (listener != null)
			listener.onDialogDismissed(this);
	}

	/**
	 * Static accessor that returns the dialog's current listener, which may be null while the
	 * dialog is detached.
	 */
	public static ContactEditListener getListener(ConfirmDialog dialog) {
		return dialog.listener;
	}
}
