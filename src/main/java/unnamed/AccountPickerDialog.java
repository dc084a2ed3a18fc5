/*
 * Builds a list dialog from AccountUtils' accounts, with a remember checkbox below the list.
 * Tapping a row closes the dialog and hands the host the row index, that account, the checkbox
 * state and the fragment's tag. The tag lets a host that shows the picker for several purposes
 * tell the answers apart.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import com.mitavik.mobile.bcr.lite.R;

import java.util.List;

/**
 * Lets the user pick the contacts account that a card is saved to, and whether to keep it as the
 * default. The choice goes to the host activity, which implements {@link Callback}.
 */
public class AccountPickerDialog extends DialogFragment {

    public interface Callback {
        void onAccountSelected(String tag, int which, Account2 account, boolean remember);
    }

    public static AccountPickerDialog newInstance() {
        return new AccountPickerDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Account2> accounts = AccountUtils.getAccountList(getActivity());
        final CharSequence[] labels = new CharSequence[accounts.size()];
        for (int i = 0; i < labels.length; i++) {
            final Account2 account = accounts.get(i);
            // A type label is appended in parentheses: label "Work" with type label "Sync" gives
            // "Work (Sync)". Without a type label the label stands alone.
            labels[i] = account.typeLabel == null ? account.label
                    : account.label + " (" + account.typeLabel + ")";
        }
        final CheckBox remember = new CheckBox(getActivity());
        remember.setText(R.string.dialog_remember_account);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_select_account)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Activity activity = getActivity();
                        // Labels and accounts share indexes, so which selects the matching
                        // account. A host without Callback is told nothing.
                        if (activity instanceof Callback) {
                            ((Callback) activity).onAccountSelected(getTag(), which, accounts.get(which),
                                    remember.isChecked());
                        }
                    }
                })
                .setView(remember)
                .create();
    }
}
