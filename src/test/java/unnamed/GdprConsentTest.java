/*
 * Walks a first start through the splash, the new user's consent screen and the onboarding under
 * Robolectric, reading each started activity from the application shadow's queue. Consent is read
 * back through GdprPreferences after the agree button is clicked. A second start from the splash
 * then checks that the consent screen is skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;
import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a new install's first start the splash opens the new user's consent screen over the
 * onboarding; continuing needs the licence agreement, saves the analytics and ads choices and
 * closes onto the onboarding, which then leaves out its own analytics page; the next start asks no
 * more.
 */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentTest {

    /** Starts the app from its splash; returns the screen that it opened last, the top one. */
    private static Intent start(Application app) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper lets the splash's posted work start its activities before the
        // queue is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForConsentOverTheOnboarding() {
        Application app = RuntimeEnvironment.getApplication();
        Intent top = start(app);
        assertEquals(GdprNewUserActivity.class.getName(), top.getComponent().getClassName());
        // The next read of the queue gives the screen started before it, the onboarding
        // underneath.
        Intent under = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), under.getComponent().getClassName());
        GdprNewUserActivity activity = Robolectric.buildActivity(GdprNewUserActivity.class, top).setup().get();
        Button agree = activity.findViewById(ViewIds.agreeAndContinueButton);
        // Agree stays disabled until the licence checkbox is ticked.
        assertFalse(agree.isEnabled());
        activity.findViewById(ViewIds.eulaAndPrivacyPolicyCheckbox).performClick();
        assertTrue(agree.isEnabled());
        // Only analytics is ticked; the ads box is left as it is.
        activity.findViewById(ViewIds.analyticsCheckbox).performClick();
        agree.performClick();

        GdprPreferences consent = new GdprPreferences(app);
        assertTrue("this version accepted", consent.isActive());
        assertTrue("analytics allowed", consent.isVisible());
        assertFalse("ads not ticked", consent.isEnabled());
        // Agreeing finishes the consent screen, which uncovers the onboarding.
        assertTrue(activity.isFinishing());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, under).setup().get();
        // Analytics has already been answered, so the onboarding shows just these two pages, in
        // this order.
        assertEquals(Arrays.asList(Consent.Page.DIGITIZE, Consent.Page.CROSSPLATFORM), onboarding.adapter.pages);

        // A second start goes straight to the onboarding, because the consent is stored.
        assertEquals(OnboardingActivity.class.getName(), start(app).getComponent().getClassName());
    }
}
