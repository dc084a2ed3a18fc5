/*
 * Shows a dialog fragment chosen by screen name; only the promo-code alert, given
 * PromocodeAlertDialogData arguments, produces a dialog here.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * Opens the dialog screens that the router is asked to show.
 */
public final class ScreenDialogRouter {
    public void showDialog(String screenName, Object args, FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(screenName, "screen");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        // The hash comparison narrows the name and equals confirms it, as a switch on strings
        // does.
        int hashCode = screenName.hashCode();
        if (hashCode != 369303831) {
            if (hashCode == 1979861585 && screenName.equals("PROMOCODE_ACTIVATION_ALERT_DIALOG")) {
                // Any other argument type returns without showing anything.
                if (args instanceof PromocodeAlertDialogData) {
                    // The dialog is shown with no fragment tag.
                    MessageDialogFragment.Companion.newInstance(((PromocodeAlertDialogData) args).getMessageId())
                            .show(fragmentManager, null);
                    return;
                }
                return;
            }
            return;
        }
        screenName.equals("WHATS_NEW_DIALOG");
    }
}
