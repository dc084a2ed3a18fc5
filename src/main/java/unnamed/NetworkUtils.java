/*
 * Answers whether the device has a connected active network by fetching the connectivity service
 * and then its active network info.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) SystemServiceHelper.getService(context, "connectivity");
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(getActiveNetworkInfo2(context));
    }

    public static boolean isConnected(NetworkInfo info) {
        // When there is no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
