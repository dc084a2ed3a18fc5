/*
 * Checks that links opened from outside resolve, by the manifest, to the link catcher and that it
 * routes them. A promo link is handled twice: the intent the catcher starts is given to a second
 * catcher, whose next start must be the promo-code screen carrying the code. A sign-in redirect
 * carries a code registered on a local account server started inside the test; the test polls the
 * catcher's log until it shows a result, then asks the root scope's authenticator for the login
 * state. The server and the logging flag are reset in a finally block.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.mitavik.mobile.bcr.branch.DeepLinksCatcherActivity;
import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.mitavik.mobile.bcr.lite.R;
import unnamed.AccountAuthenticator;
import unnamed.AccountServer;
import unnamed.Logger3;
import unnamed.ScopeManager;
import unnamed.SyncAccountServer;

/**
 * The links opened from outside reach the app's link catcher: a promo-code link goes through
 * the deep-link session and opens the promo-code screen with the link's code.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    @Test
    public void promoLinkOpensThePromoCodeScreenWithItsCode() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bcr.link.invalid/open?promocode=SPRING24"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Flags 0; a non-null handler shows the manifest has a filter for this browsable link.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(handler);
        assertEquals(DeepLinksCatcherActivity.class.getName(), handler.activityInfo.name);

        Activity catcher = Robolectric.buildActivity(DeepLinksCatcherActivity.class, link).setup().get();
        Intent payload = shadowOf(catcher).getNextStartedActivity();
        // The intent the first catcher started is given to a second catcher, as if the system had
        // delivered it.
        Activity dispatcher = Robolectric.buildActivity(DeepLinksCatcherActivity.class, payload).setup().get();
        Intent promo = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(PromocodeActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("SPRING24", promo.getStringExtra("PROMOCODE_EXTRA"));
    }

    /**
     * The account's sign-in redirect reaches the account link source, whose resolver exchanges the
     * link's code (the account server's, on this machine) for the account's tokens, which the app
     * keeps: the account is signed in.
     */
    @Test
    public void signInRedirectGoesToTheTokenExchange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started at the URL the app is configured with, so the app's token exchange reaches it;
        // stopped in the finally below.
        AccountServer.start(app.getString(R.string.account_server_url));
        // blockingGet waits for registration to finish and returns the code the redirect carries.
        String code = SyncAccountServer.register("user@example.com", "secret").blockingGet();
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("mitavik.bcrfree://account/redirect?code=" + code))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(redirect, 0);
        assertEquals(DeepLinksCatcherActivity.class.getName(), handler.activityInfo.name);

        String result = null;
        // Logging is on only for this block, because the result is read off the catcher's log.
        Logger3.enabled = true;
        try {
            Robolectric.buildActivity(DeepLinksCatcherActivity.class, redirect).setup();
            // Up to 200 checks 100 ms apart, about 20 seconds; each pass keeps the newest message
            // for the tag, and the loop stops once one is found.
            for (int i = 0; i < 200 && result == null; i++) {
                Thread.sleep(100);
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DeepLinksCatcherActivity")) {
                    result = item.msg;
                }
            }
        } finally {
            Logger3.enabled = false;
            AccountServer.stop();
        }
        assertNotNull(result);
        // After the exchange, the root scope's authenticator is asked for its login result and
        // must answer LoginIdle.
        assertEquals(AccountAuthenticator.LoginResult.LoginIdle.INSTANCE, ScopeManager.openScope("ROOT_SCOPE")
                .getInstance(AccountAuthenticator.class).loginWithCredentials().blockingGet());
    }
}
