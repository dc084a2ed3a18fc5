/*
 * Broadcast receiver bound to one CameraScreenView. intentFilter builds the filter it should be
 * registered with, and any broadcast it receives closes the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Closes the camera screen when the storage that the photos are saved to goes away.
 */
public final class CameraReceiver extends BroadcastReceiver {
    public final CameraScreenView screen;

    public CameraReceiver(CameraScreenView screen) {
        this.screen = screen;
    }

    public final IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media broadcasts carry a file: URI, and a filter without a data scheme would match none
        // of them.
        filter.addDataScheme("file");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not checked; only the filter limits this to unmount and eject.
        screen.close();
    }
}
