/*
 * Holds three caller-supplied executors and a Handler bound to the main Looper, created with each
 * instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutors {
    public final IoExecutor ioExecutor;
    public final CallbackExecutor callbackExecutor;
    public final NetworkExecutor networkExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Parameters come in io, network, callback order, unlike the field order.
     */
    public MainThreadExecutors(IoExecutor ioExecutor, NetworkExecutor networkExecutor, CallbackExecutor callbackExecutor) {
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.networkExecutor = networkExecutor;
    }
}
