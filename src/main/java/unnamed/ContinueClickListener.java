/*
 * Forwards a click on its view to PoorQualityActivity's continue-and-finish path for the held
 * activity.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

/**
 * Finishes the poor-quality alert with the continue result.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final PoorQualityActivity activity;

    public ContinueClickListener(PoorQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click's view is ignored, so any view can share this listener.
        PoorQualityActivity.access$finishWithContinue(this.activity);
    }
}
