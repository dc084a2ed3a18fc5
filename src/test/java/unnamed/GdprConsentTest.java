package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.CheckBox;
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32: the new user's consent screen, configured as the Application does; continuing needs the licence agreement and saves both choices. */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentTest {

    @Test
    public void agreeingSavesTheAnalyticsAndAdsChoicesAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> tracked = new ArrayList<>();
        Analytics2 analytics = (Analytics2) Proxy.newProxyInstance(Analytics2.class.getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> {
                    tracked.add(method.getName());
                    return null;
                });
        GdprConfigurator.INSTANCE.configure(new GdprDialogResources(app, new ActivityCallbacksImpl(analytics)));

        GdprNewUserActivity activity = Robolectric.buildActivity(GdprNewUserActivity.class).setup().get();
        assertEquals(1, tracked.stream().filter("trackGdprOnboardingScreen"::equals).count());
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
