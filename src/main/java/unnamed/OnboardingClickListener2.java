/*
 * Forwards every click, whichever view fires it, to the onboarding activity's presenter as
 * onNextClicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;

public final class OnboardingClickListener2 implements View.OnClickListener {
    public final OnboardingActivity activity;

    public OnboardingClickListener2(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().onNextClicked();
    }
}
