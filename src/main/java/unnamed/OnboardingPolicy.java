/*
 * Decides whether onboarding applies and which feature pages it lists. The decision is taken from
 * the onboarding preferences, the install info and the toggle's visibility. setOnboardingShown
 * writes the same done flag that shouldShowOnboarding reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OnboardingPolicy implements OnboardingSettings {
    public final ToggleControl gdprPreferences;
    public final ValueProvider installInfo;
    public final OnboardingPreferences onboardingPreferences;

    public OnboardingPolicy(ToggleControl gdprPreferences, ValueProvider installInfo, OnboardingPreferences onboardingPreferences) {
        NullChecks.checkParameterNotNull(gdprPreferences, "gdprPreferences");
        NullChecks.checkParameterNotNull(installInfo, "installInfo");
        NullChecks.checkParameterNotNull(onboardingPreferences, "onboardingPreferences");
        this.gdprPreferences = gdprPreferences;
        this.installInfo = installInfo;
        this.onboardingPreferences = onboardingPreferences;
    }

    @Override
    public boolean shouldShowOnboarding() {
        boolean isOnboardingDone;
        // installInfo is read only while isFirstRunPending reports true. Its value is then stored
        // as the done flag and returned; otherwise the stored flag is returned.
        if (onboardingPreferences.isFirstRunPending()) {
            boolean execute = installInfo.isEnabled();
            onboardingPreferences.setOnboardingDone(execute);
            isOnboardingDone = execute;
        } else {
            isOnboardingDone = onboardingPreferences.isOnboardingDone();
        }
        return isOnboardingDone;
    }

    @Override
    public List<OnboardingSettings.Feature> getFeatures() {
        // Each call builds a new mutable list in this order: DIGITIZE, CROSS_PLATFORM, ANALYTICS
        // only when the toggle is not visible, then LANGUAGES. With the toggle visible the list
        // has three entries, otherwise four.
        List<OnboardingSettings.Feature> mutableModules = new ArrayList<>(Arrays.asList(OnboardingSettings.Feature.DIGITIZE, OnboardingSettings.Feature.CROSS_PLATFORM));
        CollectionUtilsKt.addAllInto(mutableModules, gdprPreferences.isVisible() ? Collections.<OnboardingSettings.Feature>emptyList() : Collections.singletonList(OnboardingSettings.Feature.ANALYTICS));
        mutableModules.add(OnboardingSettings.Feature.LANGUAGES);
        return mutableModules;
    }

    @Override
    public void setOnboardingShown(boolean isShown) {
        onboardingPreferences.setOnboardingDone(isShown);
    }
}
