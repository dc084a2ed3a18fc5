/*
 * Broadcast receiver that tells its owning contacts screen to end loading when the broadcast
 * reports no connectivity. For any other broadcast it begins loading, including one that lacks the
 * no-connectivity extra, since that extra defaults to false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ConnectivityReceiver extends BroadcastReceiver {

    public final ContactsActivity owner;

    public ConnectivityReceiver(ContactsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            owner.endLoading();
        } else {
            owner.beginLoading();
        }
    }
}
