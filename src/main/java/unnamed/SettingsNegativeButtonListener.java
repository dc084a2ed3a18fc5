/*
 * One shared, stateless instance is enough, since clicking only dismisses the dialog it was given
 * and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The negative button of the settings dialog: closes it.
 */
public final class SettingsNegativeButtonListener implements DialogInterface.OnClickListener {
    public static final SettingsNegativeButtonListener INSTANCE = new SettingsNegativeButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
