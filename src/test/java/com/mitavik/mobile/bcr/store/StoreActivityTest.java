package com.mitavik.mobile.bcr.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MainComponent;
import unnamed.MainComponentHolder;

/**
 * The store, opened from the card holder's premium button, over the app's
 * own billing connection to the billing stand-in: it shows the three offers the billing lists;
 * buying one gets no purchase screen from the stand-in, so nothing is bought and premium stays
 * off, until the test itself records a purchase, which the store then shows as premium.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /** Binds the app's billing connection to a billing stand-in that lists the store's three offers. */
    private static IInAppBillingService.Unpaid connectBillingWithThreeOffers(Application app) {
        IInAppBillingService.Unpaid billing = new IInAppBillingService.Unpaid();
        billing.offer("subs", "com.mitavik.mobile.bcr.lite.1month.13apr18", 2_990_000L, "USD");
        billing.offer("subs", "com.mitavik.mobile.bcr.lite.1year.13apr18", 23_990_000L, "USD");
        billing.offer("inapp", "com.mitavik.mobile.bcr.lite.forever4", 59_990_000L, "USD");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        // The app starts its billing checkout once a process (LazyHolder), so where an earlier test of
        // this JVM started it, the one connection binds this test's billing service here.
        MainComponentHolder.instance.getComponent().connect();
        return billing;
    }

    @Test
    public void showsTheOffersAndBuyingStaysUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        IInAppBillingService.Unpaid billing = connectBillingWithThreeOffers(app);

        CustomContactsActivity cardHolder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        cardHolder.findViewById(R.id.activity_contacts_premium_button).performClick();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                shadowOf(cardHolder).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offers = store.findViewById(R.id.layout_activity_store_recycler_view);
        assertEquals(View.VISIBLE, store.priceContainer.getVisibility());
        assertEquals(3, offers.getAdapter().getItemCount());

        store.findViewById(R.id.layout_activity_store_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals(0, billing.getPurchases(3, app.getPackageName(), "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").size());
        assertEquals(View.GONE, store.premiumContainer.getVisibility());

        // Only the test's own purchase counts; the store looks again when a purchase screen
        // comes back with a result.
        billing.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "token-1");
        store.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, store.premiumContainer.getVisibility());
        assertFalse(store.isFinishing());
    }

    @Test
    public void recreatedStoreShowsTheOffersItAlreadyLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        connectBillingWithThreeOffers(app);

        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class,
                StoreActivity.createIntent(app, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the device keeps the presenter, which shows its offers to the new screen as
        // that screen attaches.
        StoreActivity store = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offers = store.findViewById(R.id.layout_activity_store_recycler_view);
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, store.priceContainer.getVisibility());
    }
}
