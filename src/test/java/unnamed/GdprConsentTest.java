package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32: the new user's consent screen, opened by the router's intent with the Application's configuration; continuing needs the licence agreement and saves both choices. */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentTest {

    @Test
    public void agreeingSavesTheAnalyticsAndAdsChoicesAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The router's intent for the screen; the screen reads the configuration that the
        // Application's start gave GdprConfigurator.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new ScreenNavigator2(host, 0).createActivityIntent(host, "GDPR_NEW_USER_ACTIVITY", null);
        GdprNewUserActivity activity = Robolectric.buildActivity(GdprNewUserActivity.class, intent).setup().get();
        Button agree = activity.findViewById(ViewIds.agreeAndContinueButton);
        assertFalse(agree.isEnabled());
        ((CheckBox) activity.findViewById(ViewIds.eulaAndPrivacyPolicyCheckbox)).setChecked(true);
        assertTrue(agree.isEnabled());

        ((CheckBox) activity.findViewById(ViewIds.analyticsCheckbox)).setChecked(true);
        ((CheckBox) activity.findViewById(ViewIds.adsCheckbox)).setChecked(false);
        agree.performClick();

        GdprPreferences consent = new GdprPreferences(app);
        assertTrue("analytics allowed", consent.isVisible());
        assertFalse("ads refused", consent.isEnabled());
        assertTrue("this version accepted", consent.isActive());
        assertTrue(activity.isFinishing());
    }
}
