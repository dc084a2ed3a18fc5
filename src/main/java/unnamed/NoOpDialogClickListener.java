/*
 * Dialog button listener that does nothing when a button is pressed; the single INSTANCE can be
 * shared.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

}
