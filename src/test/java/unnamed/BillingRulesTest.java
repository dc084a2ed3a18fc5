/*
 * The in-process Unpaid billing service is bound for the billing intent, a Checkout is started on
 * it, and all purchases are loaded through the main looper. LifetimeProductHandler and
 * CacheConfigImpl then decide premium from the loaded products. Purchases are recorded on the
 * service and consumed through for_, and each load reflects the current set. A Checkout must be
 * started before a fetch, and a new one is built whenever the binding changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Premium follows what the billing service reports, through the app's billing client: the
 * stand-in answers unpaid, a purchase asked for from it is refused, and only a purchase that the
 * test records (then consumes) turns the lifetime or subscription premium on (then off).
 */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    /**
     * Holds the purchases that the tests record; every load reads from it.
     */
    private final IInAppBillingService.Unpaid service = new IInAppBillingService.Unpaid();
    private Application app;
    private Checkout checkout;
    private LifetimePreferences lifetimePreferences;
    private LifetimeProductHandler lifetime;
    /**
     * Decides subscription premium from the subs products of a load.
     */
    private final CacheConfigImpl subscriptions = new CacheConfigImpl();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending");
        // Robolectric hands this service to any bindService call for the billing intent, so
        // Checkout talks to it in process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", "InAppBillingService"), service);
        checkout = Checkout.forApplication(new MainComponent(app));
        checkout.start();
        lifetimePreferences = new LifetimePreferences(app);
        lifetime = new LifetimeProductHandler(lifetimePreferences);
    }

    /**
     * Returns the products given to the callback, or null if the callback has not run.
     */
    private Inventory.Products load() {
        AtomicReference<Inventory.Products> loaded = new AtomicReference<>();
        checkout.fetch(Inventory.Request.create().loadAllPurchases(), loaded::set);
        // The callback is delivered through the main looper, so the looper must be idled before
        // the reference is read.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded.get();
    }

    @Test
    public void unpaidUntilAPurchaseIsRecorded() {
        Inventory.Products products = load();
        assertTrue(products.get("inapp").supported);
        // With nothing bought handleProducts reports false, and it also writes the outcome into
        // lifetimePreferences, as the checks below show.
        assertFalse(lifetime.handleProducts(products));
        assertFalse(subscriptions.isEnabled(products));

        // Asking the stand-in for the purchase screen gives none, so nothing is bought.
        lifetime.loadProducts(checkout);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lifetime.handleProducts(load()));
        assertFalse(lifetimePreferences.isPurchased());

        // Recording the purchase on the service is how a bought product appears in the next load.
        service.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "token-1");
        assertTrue(lifetime.handleProducts(load()));
        assertTrue(lifetimePreferences.isPurchased());
        // The purchase time is stored together with the flag, so it is positive once the product
        // is bought.
        assertTrue(lifetimePreferences.getPurchaseTime() > 0);
    }

    @Test
    public void premiumEndsWhenThePurchaseIsGone() throws Exception {
        // A lifetime product under inapp and a yearly subscription under subs, each with its own
        // token.
        service.purchase("inapp", "com.mitavik.mobile.bcr.lifetime.const", "token-1");
        service.purchase("subs", "com.mitavik.mobile.bcr.lite.1year.13apr18", "token-2");
        Inventory.Products products = load();
        assertTrue(lifetime.handleProducts(products));
        assertTrue(subscriptions.isEnabled(products));
        // A product of another type is not a lifetime purchase.
        assertFalse(products.get("subs").isPurchased("com.mitavik.mobile.bcr.lifetime.const"));

        // Consuming each token removes that purchase, so the next load sees neither.
        assertEquals(IInAppBillingService.Unpaid.RESULT_OK, service.for_(3, app.getPackageName(), "token-1"));
        assertEquals(IInAppBillingService.Unpaid.RESULT_OK, service.for_(3, app.getPackageName(), "token-2"));
        products = load();
        assertFalse(lifetime.handleProducts(products));
        assertFalse(subscriptions.isEnabled(products));
        assertFalse(lifetimePreferences.isPurchased());
        // Losing the purchase resets the stored time to zero as well as the flag.
        assertEquals(0L, lifetimePreferences.getPurchaseTime());
    }

    @Test
    public void withoutABillingServiceNothingIsSupported() {
        // A purchase exists, yet the checks below stay unpaid because the service can't be
        // reached.
        service.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "token-1");
        // A connection that brings no service, then a service that can't be bound at all.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), null);
        // The earlier Checkout is already bound, so a new one is built and started to pick up the
        // changed binding.
        checkout = Checkout.forApplication(new MainComponent(app));
        checkout.start();
        assertFalse(load().get("inapp").supported);
        assertFalse(lifetime.handleProducts(load()));

        // Now binding fails for the action itself, which must also leave the inapp products
        // unsupported.
        shadowOf(app).declareActionUnbindable(MainComponent.SERVICE_ACTION);
        checkout = Checkout.forApplication(new MainComponent(app));
        checkout.start();
        Inventory.Products products = load();
        assertFalse(products.get("inapp").supported);
        assertFalse(lifetime.handleProducts(products));
    }
}
