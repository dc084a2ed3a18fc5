/*
 * Only onResumed does anything. Every resume, not just the first, sends the onboarding screen
 * event; the other hooks are empty.
 */
package unnamed;

import android.app.Activity;

/**
 * The GDPR screens' lifecycle hooks: a shown consent screen is reported to analytics.
 */
public final class ActivityCallbacksImpl implements ActivityCallbacks {
    public final Analytics2 analytics;

    public ActivityCallbacksImpl(Analytics2 analytics) {
        // A null analytics fails here, at construction, rather than at the first resume.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    @Override
    public void onResumed() {
        analytics.trackGdprOnboardingScreen();
    }

    @Override
    public void onCreated(Activity activity) {
    }

    @Override
    public void onDetached(Activity activity) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }
}
