/*
 * Onboarding state: a first-run-pending check plus a readable and writable done flag.
 */
package unnamed;

public interface OnboardingPreferences {
    boolean isFirstRunPending();

    boolean isOnboardingDone();

    void setOnboardingDone(boolean done);
}
