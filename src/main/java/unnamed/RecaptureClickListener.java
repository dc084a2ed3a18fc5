/*
 * Holds the alert activity and, on any click, calls its static accessor to finish with the
 * recapture result. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

/**
 * Finishes the poor-quality alert with the recapture result.
 */
public final class RecaptureClickListener implements View.OnClickListener {
    public final PoorQualityActivity activity;

    public RecaptureClickListener(PoorQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PoorQualityActivity.access$finishWithRecapture(this.activity);
    }
}
