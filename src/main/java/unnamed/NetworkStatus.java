/*
 * Answers connectivity questions from the system ConnectivityManager, which is fetched again on
 * every call rather than cached. isNetworkConnected checks the active NetworkInfo;
 * isOnCellularNetwork uses NetworkCapabilities on API 23 and up and the older NetworkInfo type
 * check below that.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Simple class to check network is connected or not
 */
public final class NetworkStatus {

    public final Context context;

    public NetworkStatus(Context context) {
        // A null context fails here, at construction, rather than on the first query.
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    public final ConnectivityManager getConnectivityManager() {
        Object systemService = ContextServices.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        // A null service fails immediately instead of surfacing later as a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(systemService, "ContextUtils.getSystemSe\u2026ext.CONNECTIVITY_SERVICE)");
        return (ConnectivityManager) systemService;
    }

    public final boolean isConnected(NetworkInfo networkInfo) {
        // No active network gives null, which counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public final boolean isNetworkConnected() {
        return isConnected(getConnectivityManager().getActiveNetworkInfo());
    }

    public final boolean isOnCellularNetwork() {
        // getActiveNetwork and getNetworkCapabilities exist only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = getConnectivityManager().getActiveNetwork();
            NetworkCapabilities networkCapabilities = getConnectivityManager().getNetworkCapabilities(activeNetwork);

            // A network reporting both cellular and Wi-Fi transports counts as not cellular; a
            // null network or capabilities gives false.
            return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }

        // in case Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();

        // Without capabilities, only a connected network of TYPE_MOBILE counts as cellular.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }


}
