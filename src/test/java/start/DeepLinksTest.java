package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/**
 * J05: a promo-code link opened from outside reaches the app's link catcher, goes through the
 * deep-link session and opens the promo-code screen with the link's code.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    @Test
    public void promoLinkOpensThePromoCodeScreenWithItsCode() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bcr.link.invalid/open?promocode=SPRING24"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(handler);
        assertEquals(DeepLinksCatcherActivity.class.getName(), handler.activityInfo.name);

        Activity catcher = Robolectric.buildActivity(DeepLinksCatcherActivity.class, link).setup().get();
        Intent payload = shadowOf(catcher).getNextStartedActivity();
        Activity dispatcher = Robolectric.buildActivity(DeepLinksCatcherActivity.class, payload).setup().get();
        Intent promo = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(PromocodeActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("SPRING24", promo.getStringExtra("PROMOCODE_EXTRA"));
    }
}
