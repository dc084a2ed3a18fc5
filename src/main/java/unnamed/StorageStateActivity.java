/*
 * Listens for storage broadcasts only between onResume and onPause, so subclasses never hear a
 * change while they are in the background.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * An activity that hears the external storage broadcasts while it is in the foreground and hands
 * each one to {@link #onStorageStateChanged(Intent)}.
 */
public abstract class StorageStateActivity extends Activity {

    /**
     * A single receiver instance, so the unregister in onPause removes exactly the one registered
     * in onResume.
     */
    public final BroadcastReceiver storageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onStorageStateChanged(intent);
        }
    };

    /**
     * Called on the main thread with the media intent. The intent's action tells mount, unmount,
     * removal or scan end apart.
     */
    public abstract void onStorageStateChanged(Intent intent);

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        // Media broadcasts carry the volume as a file: URI.
        filter.addDataScheme("file");
        // Registered each time the activity resumes and removed each time it pauses, so it is
        // never registered twice.
        registerReceiver(storageReceiver, filter);
    }

    @Override
    public void onPause() {
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so this relies on onResume having run first.
        unregisterReceiver(storageReceiver);
        super.onPause();
    }
}
