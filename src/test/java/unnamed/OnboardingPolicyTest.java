/*
 * Checks how OnboardingPolicy decides whether the start shows onboarding and which feature pages
 * it lists, building the policy from GDPR preferences, an install provider and onboarding
 * preferences over the Robolectric application. The first test changes the install answer between
 * two calls to show that only the first call reads it. The second test sets package timestamps so
 * that a real InstallInfo reports an update. The third test flips consent on a shared
 * GdprPreferences object and reads the feature list again from the same policy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's choice between onboarding and the card holder: the first run is seeded
 * from the install information (a new install shows it, an update does not) and stored; the
 * analytics page shows while the consent is not given.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPolicyTest {
    /**
     * Read by the provider's isEnabled on every call, so a test can change the install answer
     * after the policy has been built.
     */
    private boolean freshInstall;

    private final ValueProvider installInfo = new ValueProvider() {
        @Override public int getCount() { return 0; }
        @Override public String getName() { return "install"; }
        @Override public long getTimeout() { return 0; }
        // Only this answer varies between tests; count, name and timeout stay fixed.
        @Override public boolean isEnabled() { return freshInstall; }
    };

    @Test
    public void firstRunIsSeededOnceThenTheStoredFlagDecides() {
        Application app = RuntimeEnvironment.getApplication();
        OnboardingPolicy policy = new OnboardingPolicy(new GdprPreferences(app), installInfo, new OnboardingPreferencesImpl(app));
        freshInstall = true;
        // A fresh install seeds the first-run flag to true, and the policy stores it.
        assertTrue(policy.shouldShowOnboarding());
        freshInstall = false;
        // The install answer is now false, yet the result stays true, so the stored flag from the
        // first call decides rather than a second look at the install.
        assertTrue(policy.shouldShowOnboarding());
        policy.setOnboardingShown(false);
        // A new policy over new preference objects also reads false, so setOnboardingShown(false)
        // was written to the app's preferences and not only kept in the first policy.
        assertFalse(new OnboardingPolicy(new GdprPreferences(app), installInfo, new OnboardingPreferencesImpl(app)).shouldShowOnboarding());
    }

    @Test
    public void anUpdatedInstallSkipsTheOnboardingOnItsFirstRun() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // With lastUpdateTime (2000) later than firstInstallTime (1000), the package reads as
        // updated, so the first run is seeded with no onboarding.
        info.firstInstallTime = 1000L;
        info.lastUpdateTime = 2000L;
        assertFalse(new OnboardingPolicy(new GdprPreferences(app), new InstallInfo(app), new OnboardingPreferencesImpl(app)).shouldShowOnboarding());
    }

    @Test
    public void analyticsPageOnlyUntilConsentIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        GdprPreferences gdpr = new GdprPreferences(app);
        OnboardingPolicy policy = new OnboardingPolicy(gdpr, installInfo, new OnboardingPreferencesImpl(app));
        // Without consent, ANALYTICS sits third of four pages.
        assertEquals(Arrays.asList(OnboardingSettings.Feature.DIGITIZE, OnboardingSettings.Feature.CROSS_PLATFORM,
                OnboardingSettings.Feature.ANALYTICS, OnboardingSettings.Feature.LANGUAGES), policy.getFeatures());
        // The same policy now leaves out ANALYTICS and keeps the other three in order, so
        // getFeatures reads the consent on every call and caches nothing.
        gdpr.setActive(true);
        assertEquals(Arrays.asList(OnboardingSettings.Feature.DIGITIZE, OnboardingSettings.Feature.CROSS_PLATFORM,
                OnboardingSettings.Feature.LANGUAGES), policy.getFeatures());
    }
}
