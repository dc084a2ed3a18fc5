/*
 * Stateless, so one shared INSTANCE serves every dialog. The click ignores which button fired and
 * dismisses the dialog it came from.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The negative button of the rationale dialog: closes it.
 */
public final class RationaleNegativeButtonListener implements DialogInterface.OnClickListener {
    public static final RationaleNegativeButtonListener INSTANCE = new RationaleNegativeButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
