/*
 * Holds the dialog and, on any click, asks its presenter to import; which is ignored, so every
 * button this is set on does the same.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The what's-new dialog's positive button: the presenter opens the import (the Salesforce settings).
 */
public final class WhatsNewPositiveClickListener implements DialogInterface.OnClickListener {
    public final RecognitionWhatsNewDialog dialog;

    public WhatsNewPositiveClickListener(RecognitionWhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The presenter is fetched when the click happens, not when this listener is built.
        this.dialog.getPresenter().importData();
    }
}
