/*
 * Holds one window token, stored once in the constructor after Intrinsics.checkParameterIsNotNull
 * and returned by getWindowToken.
 */
package unnamed;

import android.os.IBinder;

public final class WindowTokenHolder {
    public final IBinder getWindowToken() {
        return windowToken;
    }

    public final IBinder windowToken;

    public WindowTokenHolder( IBinder windowToken ) {
        Intrinsics.checkParameterIsNotNull(windowToken, "windowToken");
        this.windowToken = windowToken;
    }

}
