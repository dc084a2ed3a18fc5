/*
 * Click handler that passes a skip request from the onboarding analytics fragment to its host
 * activity, but only when that activity implements OnboardingCallback.
 */
package unnamed;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final OnboardingAnalyticsFragment2 fragment;

    public ActivityClickListener(OnboardingAnalyticsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingAnalyticsFragment2 onboardingAnalyticsFragment2 = fragment;
        android.support.v4.app.FragmentActivity hostActivity = onboardingAnalyticsFragment2.getActivity();
        // A detached fragment, or a host without OnboardingCallback, ends up as null here, so the
        // click is ignored instead of failing a cast.
        if (!(hostActivity instanceof OnboardingAnalyticsFragment2.OnboardingCallback)) {
            hostActivity = null;
        }
        OnboardingAnalyticsFragment2.OnboardingCallback onboardingCallback = (OnboardingAnalyticsFragment2.OnboardingCallback) hostActivity;
        if (onboardingCallback != null) {
            onboardingCallback.onSkip();
        }
    }
}
