/*
 * Click handler for the accept button of the onboarding analytics page: a click ends in onAccept
 * on whichever target the constructor chose, and does nothing otherwise.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Accepts analytics on the onboarding: tells the callback, either the one given or the activity
 * that hosts the given page at click time (nothing happens if that activity is not a callback).
 */
public final class OnboardingAcceptClickListener implements View.OnClickListener {
    public final OnboardingAnalyticsFragment2.OnboardingCallback callback;
    public final Fragment fragment;

    public OnboardingAcceptClickListener(OnboardingAnalyticsFragment2.OnboardingCallback callback) {
        this.callback = callback;
        this.fragment = null;
    }

    /**
     * Each constructor sets exactly one of the two fields; when fragment is set it decides the
     * target and callback stays null.
     */
    public OnboardingAcceptClickListener(Fragment fragment) {
        this.callback = null;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The page's activity is read at click time, so a page re-attached to a new activity
        // reaches the new one; a detached page gives null, which the instanceof test drops.
        Object target = fragment != null ? fragment.getActivity() : callback;
        if (target instanceof OnboardingAnalyticsFragment2.OnboardingCallback) {
            ((OnboardingAnalyticsFragment2.OnboardingCallback) target).onAccept();
        }
    }
}
