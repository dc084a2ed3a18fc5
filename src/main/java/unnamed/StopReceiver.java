/*
 * Turns any broadcast it receives into a cancel call on the recognition service it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.sevices.recognition.RecognitionService;

/**
 * Cancels the service's running recognition when the recognition screen broadcasts
 * STOP_RECOGNITION.
 */
public final class StopReceiver extends BroadcastReceiver {
    public final RecognitionService service;

    public StopReceiver(RecognitionService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are never read, so every delivered intent cancels,
        // whatever it carries. The filter used at registration decides which broadcasts arrive.
        Logger3.d("RecognitionService", "Stop requested");
        this.service.cancel();
    }
}
