/*
 * On each broadcast, recomputes the owner's connected flag from the receiving context and stores
 * it. The owner's listener is notified with the new value only when it differs from the value
 * before the broadcast, so repeated broadcasts with no change stay silent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceStateReceiver extends BroadcastReceiver {

    public final NetworkWatcher owner;

    public ServiceStateReceiver(NetworkWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean oldConnected = NetworkWatcher.isConnected(owner);
        NetworkWatcher.setConnected(owner, NetworkWatcher.computeConnected(owner, context));
        if (oldConnected != NetworkWatcher.isConnected(owner)) {
            NetworkWatcher.listener(owner).onChanged(NetworkWatcher.isConnected(owner));
        }
    }
}
