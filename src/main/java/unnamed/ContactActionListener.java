package unnamed;

import android.app.DialogFragment;

/**
 * Gets told when the given dialog fragment is cancelled.
 */
public interface ContactActionListener {
	void onDialogCancelled(DialogFragment fragment);
}
