/*
 * Stores the onboarding flag as one boolean key in a private preferences file. isFirstRunPending
 * asks only whether the key exists, so even writing false ends the first run, while
 * isOnboardingDone reads the stored value, false when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The onboarding flag, kept in private shared preferences; before its first write the first run
 * is pending.
 */
public final class OnboardingPreferencesImpl implements OnboardingPreferences {
    private static final String KEY_ONBOARDING = "ONBOARDING_DONE";

    public final SharedPreferences preferences;

    public OnboardingPreferencesImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("OnboardingPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFirstRunPending() {
        return !preferences.contains(KEY_ONBOARDING);
    }

    @Override
    public boolean isOnboardingDone() {
        return preferences.getBoolean(KEY_ONBOARDING, false);
    }

    @Override
    public void setOnboardingDone(boolean done) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences.edit().putBoolean(KEY_ONBOARDING, done).apply();
    }
}
