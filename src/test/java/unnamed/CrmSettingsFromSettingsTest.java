/*
 * Runs the real settings activity and the CRM settings activity under Robolectric and follows the
 * path from the settings entry to the mapping list. It first checks that the entry is absent, then
 * calls CrmExportFromCardTest.crmOnAndPremium, installs an API client proxy in the root scope, and
 * builds the settings again so that the entry exists. Screens change through the router, so the
 * shown helper idles the main looper and polls until the view it waits for appears. Sign-in is
 * completed by saving credentials under the auth service key and delivering an OK result for the
 * sign-in intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceSettingsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;
import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CRM settings as the app opens them: the settings show the CRM entry only while its feature is on (the first
 * commit's flags keep it off); then, for a premium account, the entry opens the CRM settings, whose
 * mapping screen, signed out, leads through the pre-sign-in screen to the CRM's web sign-in, and
 * back from it shows the mapping of the CRM's Lead fields.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmSettingsFromSettingsTest {

    /**
     * setup runs create, start and resume, and idling the main looper then runs the work posted
     * during them, so the preference list is complete when find is called.
     */
    private static SettingsActivity settings(Application app) throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Waits for the view of the id to show in the activity, as the screens come through the router. */
    private static View shown(android.app.Activity activity, int id) throws InterruptedException {
        // Up to 100 tries, 20 ms apart, which gives about two seconds of sleep before giving up;
        // the sleep lets work off the main looper post its results before the next idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = activity.findViewById(id);
            // isShown also requires every ancestor to be visible, so a view that is inflated but
            // hidden keeps the loop going.
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(20);
        }
        // The failure names the id's resource entry so it shows which view never appeared.
        throw new AssertionError("not shown: " + activity.getResources().getResourceEntryName(id));
    }

    @Test
    public void settingsEntryLeadsThroughTheWebSignInToTheMapping() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the activities started below find these permissions already held.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
        // Before crmOnAndPremium runs, the settings build no CRM entry.
        assertNull(settings(app).find(R.string.key_settings_salesforce));

        CrmExportFromCardTest.crmOnAndPremium(app);
        // The CRM's API client answers as the server would.
        ObserverRegistry server = new ObserverRegistry();
        // Every method of the client answers with the same JSON, a fields array that holds one
        // LastName field, whatever it is asked.
        server.createObserver(KloudlessApiRepository.class).toInstance((KloudlessApiRepository) Proxy.newProxyInstance(
                KloudlessApiRepository.class.getClassLoader(), new Class<?>[]{KloudlessApiRepository.class},
                (proxy, method, args) -> Single.just(new JsonParser().parse("{\"raw\":{\"object\":{\"fields\":["
                        + CrmExportFromCardTest.field("LastName", "Last name") + "]}}}"))));
        // Installed before the settings are built again, so the screens created below take this
        // client from the root scope.
        ScopeManager.openScope("ROOT_SCOPE").installModules(server);
        SettingsActivity settings = settings(app);
        Preference crm = settings.find(R.string.key_settings_salesforce);
        crm.getOnPreferenceClickListener().onPreferenceClick(crm);
        // The click starts an activity. Resolving the intent through the package manager checks
        // both the target class and that it is declared.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(SalesforceSettingsActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        SalesforceSettingsActivity screen = Robolectric.buildActivity(SalesforceSettingsActivity.class, open).setup().get();
        // Signed out, the mapping screen shows its sign-in button; that leads to the pre-sign-in
        // screen, whose button starts the web sign-in.
        shown(screen, R.id.salesforceMappingSignInButton).performClick();
        shown(screen, R.id.preSignInButton).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(KloudlessSignInActivity.class.getName(), app.getPackageManager().resolveActivity(signIn, 0).activityInfo.name);

        // The web sign-in keeps the account and comes back with OK; the app then loads the Lead
        // fields from the CRM and maps them.
        new SessionStorage(app).save(AuthManager.SERVICE, new Credentials("token1", "42", "user@example.org"));
        // receiveResult pairs the result with the intent that started the sign-in, so the screen
        // gets it as the answer to that request.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        RecyclerView rows = (RecyclerView) shown(screen, R.id.salesforceMappingRecyclerView);
        // One row, matching the single field that the client returns.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.salesforceMappingSignInButton).isShown());
    }
}
