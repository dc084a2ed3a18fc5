package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.vending.billing.IInAppBillingService;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.developer.CustomDeveloperActivity;
import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The developer purchases screen, opened by the More screen's hidden entry (a long click on
 * About), cancels (consumes) the purchase of the order token typed in over the app's
 * billing connection; a token that owns no purchase fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperPurchasesTest {

    @Test
    public void cancelsThePurchaseOfTheOrderToken() {
        Application app = RuntimeEnvironment.getApplication();
        IInAppBillingService.Unpaid billing = new IInAppBillingService.Unpaid();
        billing.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "order-1");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);

        CustomMoreActivity more = Robolectric.buildActivity(CustomMoreActivity.class).setup().get();
        more.findViewById(ViewIds2.aboutTextView).performLongClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(CustomDeveloperActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        CustomDeveloperActivity screen = Robolectric.buildActivity(CustomDeveloperActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.orderId)).setText("order-1");
        screen.findViewById(R.id.cancelPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.activity_developer_consumed_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(0, billing.getPurchases(3, app.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").size());

        screen.findViewById(R.id.cancelPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.activity_developer_failed_to_consume), ShadowToast.getTextOfLatestToast());
    }
}
