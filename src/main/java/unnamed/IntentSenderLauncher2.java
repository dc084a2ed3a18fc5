package unnamed;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Launches an IntentSender for a result through the host's activity, passing the request code and
 * fill-in intent, with zero for the flags mask, the flag values and the extra flags.
 */
public class IntentSenderLauncher2 implements IntentSenderLauncher {

    public final ActivityHost host;

    public IntentSenderLauncher2(ActivityHost activityHost) {
        this.host = activityHost;
    }


    @Override
    public void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent) throws IntentSender.SendIntentException {
        ActivityHost.getHostActivity(this.host).startIntentSenderForResult(intentSender, requestCode, fillInIntent, 0, 0, 0);
    }
}
