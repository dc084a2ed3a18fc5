/*
 * Click listener bound to a PoorQualityActivity. Every tap goes to the presenter's onRetakeClick
 * without reading the view, so the presenter decides what opens.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

/**
 * A tap on the chosen languages opens the languages screen, as the change button does.
 */
public final class ChosenLanguagesClickListener implements View.OnClickListener {
    public final PoorQualityActivity activity;

    public ChosenLanguagesClickListener(PoorQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().onRetakeClick();
    }
}
