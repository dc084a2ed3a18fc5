/*
 * Shared dialog click listener whose onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * It holds no state, so a single instance serves every caller.
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
