/*
 * Keeps the last known connection state in a plain field, read and written through static
 * accessors that take the watcher as their first argument. computeConnected ignores the watcher
 * and asks NetworkStatus afresh. Comparing its result with isConnected is what reveals a change.
 */
package unnamed;

import android.content.Context;

/**
 * Whether the device has a connection, told to a listener when it changes (ServiceStateReceiver
 * updates it from the connectivity broadcasts).
 */
public final class NetworkWatcher {
    public final Listener listener;
    /**
     * Starts as false, the Java default for a boolean field, until setConnected is first called.
     */
    public boolean connected;

    public NetworkWatcher(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public static boolean isConnected(NetworkWatcher watcher) {
        return watcher.connected;
    }

    public static void setConnected(NetworkWatcher watcher, boolean connected) {
        watcher.connected = connected;
    }

    public static boolean computeConnected(NetworkWatcher watcher, Context context) {
        return new NetworkStatus(context).isNetworkConnected();
    }

    public static Listener listener(NetworkWatcher watcher) {
        return watcher.listener;
    }

    /**
     * Told the new state when the connection comes or goes.
     */
    public interface Listener {
        void onChanged(boolean connected);
    }
}
