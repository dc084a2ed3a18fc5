package unnamed;

import android.app.DialogFragment;

/**
 * Gets told when the given dialog fragment is dismissed.
 */
public interface ContactActionListener {
	void onDialogDismiss(DialogFragment fragment);
}
