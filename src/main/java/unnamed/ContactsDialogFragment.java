/*
 * Builds a one-button alert dialog from string resources each time the fragment asks for its
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The card holder's one-time dialog that congratulates the user on the premium account.
 */
public class ContactsDialogFragment extends DialogFragment {

    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public ContactsDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.contacts_dialog_premium_title)
                .setMessage(R.string.contacts_dialog_premium_message)
                .setPositiveButton(R.string.button_ok, null)
                .create();
    }
}
