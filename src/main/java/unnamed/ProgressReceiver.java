/*
 * Holds the activity it updates; each broadcast passes its progress extra to updateProgress, and
 * an intent without the extra falls back to the activity's current progress value, so the shown
 * value stays as it is.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;

/**
 * Shows the recognition service's RECOGNITION_PROGRESS broadcasts on the recognition screen.
 */
public final class ProgressReceiver extends BroadcastReceiver {
    public final RecognitionActivity activity;

    public ProgressReceiver(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.updateProgress(intent.getIntExtra("com.mitavik.mobile.bcr.RECOGNITION_PROGRESS", this.activity.progress));
    }
}
