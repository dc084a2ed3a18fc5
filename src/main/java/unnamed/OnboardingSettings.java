/*
 * Contract for the first-run pages: shouldShowOnboarding says whether they are due, getFeatures
 * gives them, and setOnboardingShown records the outcome.
 */
package unnamed;

import java.util.List;

/**
 * Whether the first-run pages are due, and which pages they are.
 */
public interface OnboardingSettings {
    boolean shouldShowOnboarding();

    List<Feature> getFeatures();

    void setOnboardingShown(boolean isShown);

    enum Feature {
        DIGITIZE, CROSS_PLATFORM, ANALYTICS, LANGUAGES
    }
}
