/*
 * Sends an IntentSender with an int and an Intent, and sending may throw SendIntentException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public interface IntentSenderLauncher {
    void startIntentSender(IntentSender intentSender, int i, Intent intent) throws IntentSender.SendIntentException;
}
