package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.mitavik.mobile.bcr.lite.EulaActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence agreement opens from About, shows the agreement's page, and answers accept or refuse to its caller. */
@RunWith(RobolectricTestRunner.class)
public class EulaTest {

    private static EulaActivity openFromAbout(Application app) {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, AboutActivity.createIntent(app)).setup().get();
        about.findViewById(ViewIds2.activity_about_end_user_license_agreement_link_button).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        return Robolectric.buildActivity(EulaActivity.class, intent).setup().get();
    }

    @Test
    public void acceptAndRefuseAnswerTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        EulaActivity eula = openFromAbout(app);
        assertEquals(app.getString(R.string.url_eula), shadowOf(eula.webView).getLastLoadedUrl());
        eula.acceptButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(eula).getResultCode());
        assertTrue(eula.isFinishing());

        EulaActivity refused = openFromAbout(app);
        refused.refuseButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        assertTrue(refused.isFinishing());
    }
}
