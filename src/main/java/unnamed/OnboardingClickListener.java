/*
 * Click listener that forwards every click to the onboarding activity's presenter as a skip; the
 * presenter is fetched at click time and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {

    public final OnboardingActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getPresenter().onSkip();
    }


    public OnboardingClickListener(final OnboardingActivity activity) {
        this.activity = activity;
    }
}
