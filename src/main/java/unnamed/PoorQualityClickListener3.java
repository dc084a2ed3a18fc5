package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityClickListener3 implements View.OnClickListener {
    public final PoorQualityActivity activity;

    @Override
    public final void onClick(View view) {
        // Any click, whichever view it came from, goes straight to the presenter's onRetakeClick.
        this.activity.getPresenter().onRetakeClick();
    }

    public PoorQualityClickListener3(PoorQualityActivity activity) {
        this.activity = activity;
    }
}
