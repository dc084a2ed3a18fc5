/*
 * Forwards every click on its view to the presenter's continue handler on the given onboarding
 * activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingClickListener3 implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingClickListener3(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().onContinueClicked();
    }
}
