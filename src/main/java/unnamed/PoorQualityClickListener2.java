/*
 * A click listener that makes the stored poor-quality activity finish with a recapture.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityClickListener2 implements View.OnClickListener {
    public final PoorQualityActivity activity;

    public PoorQualityClickListener2(PoorQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static accessor is called with the stored activity. The clicked view itself is not
        // used.
        PoorQualityActivity.access$finishWithRecapture(this.activity);
    }
}
