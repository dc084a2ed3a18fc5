/*
 * Follows a new install's first start through its screens. launch starts the activity the
 * manifest's launcher intent names, drains the main looper and returns the next started intent.
 * The test drives the consent screen and then the onboarding, and checks that the card holder
 * comes next with a cleared task. A second launch in the same process must go straight to the card
 * holder. Robolectric keeps started intents in a queue, and each getNextStartedActivity takes the
 * oldest one not yet read.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ViewIds;

/**
 * The start: the manifest's launcher opens the onboarding on a new install's first run, with
 * the consent screen over it; once the consent is given and the onboarding is finished, the
 * card holder takes its place, and the next start opens the card holder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launch(Application app) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launcher intent's component, so whatever the manifest marks as
        // launcher is what starts.
        Robolectric.buildActivity(activityClass(launcher), launcher).setup();
        ShadowLooper.idleMainLooper();
        // Only the first intent the launcher started is taken; any later ones stay queued for the
        // next read.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that is missing fails the test as an AssertionError, and one that is not an
            // Activity fails in asSubclass.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstRunShowsTheOnboardingThenTheCardHolder() {
        Application app = RuntimeEnvironment.getApplication();
        // Each screen that the app starts must be declared in the manifest, as on a device.
        shadowOf(app).checkActivities(true);
        Intent consent = launch(app);
        assertEquals(GdprNewUserActivity.class.getName(), consent.getComponent().getClassName());
        // The user ticks the licence agreement and privacy policy and agrees: the screen closes onto the onboarding.
        GdprNewUserActivity gdpr = Robolectric.buildActivity(GdprNewUserActivity.class, consent).setup().get();
        gdpr.findViewById(ViewIds.eulaAndPrivacyPolicyCheckbox).performClick();
        gdpr.findViewById(ViewIds.agreeAndContinueButton).performClick();
        assertTrue(gdpr.isFinishing());
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), first.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, first).setup().get();
        // The presenter is called directly rather than through a click, and the looper is drained
        // so the navigation it posts runs.
        onboarding.presenter.onContinueClicked();
        ShadowLooper.idleMainLooper();
        Intent holder = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomContactsActivity.class.getName(), holder.getComponent().getClassName());
        // The card holder replaces the onboarding (and any screen under it): Back from it leaves the app.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only these two flags, so others on the intent don't matter, but both must
        // be set; with NEW_TASK alone the masked value would differ.
        assertEquals(clearTask, holder.getFlags() & clearTask);

        // The same process launches again: the consent and onboarding now on record send the
        // launcher straight to the card holder.
        Intent next = launch(app);
        assertEquals(CustomContactsActivity.class.getName(), next.getComponent().getClassName());
    }
}
