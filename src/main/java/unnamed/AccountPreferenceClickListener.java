/*
 * Handles a pick in an account list dialog. It looks up the chosen account in the preference's
 * adapter and applies it only if the preference accepts it.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.bcr.ui.widget.AccountPreference;

public class AccountPreferenceClickListener implements DialogInterface.OnClickListener {
    public final AccountPreference preference;

    public AccountPreferenceClickListener(AccountPreference accountPreference) {
        this.preference = accountPreference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Account2 account = this.preference.adapter.getItem(which);
        if (AccountPreference.acceptsAccount(this.preference, account)) {
            this.preference.applyAccount(account);
        }
        // -1 is DialogInterface.BUTTON_POSITIVE, so the preference sees a confirm even when the
        // account was not accepted.
        this.preference.onClick(dialog, -1);
        dialog.dismiss();
    }
}
