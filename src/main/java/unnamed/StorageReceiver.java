/*
 * Feeds the current external storage state string into an emitter each time a media broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

/**
 * Passes the external storage state on to the emitter at every media broadcast.
 */
public final class StorageReceiver extends BroadcastReceiver {
    public final DisposableEmitter<String> emitter;

    public StorageReceiver(DisposableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the subscriber has disposed, broadcasts that still arrive are dropped and nothing
        // is emitted.
        if (!this.emitter.isDisposed()) {
            // The broadcast intent is ignored. The state is read fresh from Environment, for
            // example Environment.MEDIA_MOUNTED.
            this.emitter.onNext(Environment.getExternalStorageState());
        }
    }
}
