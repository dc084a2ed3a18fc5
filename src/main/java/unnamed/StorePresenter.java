/*
 * Runs the store screen through its view state. onStart loads the billing inventory from
 * storeSource. onProductsLoaded then either marks premium as owned or turns the products into
 * three StoreItem rows. onBuyClicked hands the chosen offer, with the checkout from initPurchases,
 * to storeSource. A main-looper handler moves the features pager on every few seconds until touch,
 * reset or destroy removes it. Inventory subscriptions collect in disposables, which reset clears
 * and onDestroy disposes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store: loads what billing holds, shows premium as active when a lifetime or subscription
 * purchase is there, else the three offers (monthly, yearly, lifetime) to buy; scrolls the features
 * pager on by itself while nobody touches it.
 */
@InjectViewState
public final class StorePresenter extends MvpPresenter<StorePageView> {
    public static final String MONTHLY_SKU = "com.mitavik.mobile.bcr.lite.1month.13apr18";
    public static final String YEARLY_SKU = "com.mitavik.mobile.bcr.lite.1year.13apr18";
    /** The lifetime product that the lifetime purchase buys. */
    public static final String LIFETIME_SKU = "com.mitavik.mobile.bcr.lite.forever4";
    public static final String LIFETIME_OTHER_PRICE_SKU = "com.mitavik.mobile.bcr.lite.forever.low4";
    /**
     * In milliseconds: the wait before the first page change after resumeAutoScroll, and between
     * later changes.
     */
    public static final long AUTO_SCROLL_DELAY = 4000L;

    public final SchedulerProvider schedulers;
    public final ViewContract storeSource;
    public final PurchaseStateProvider purchaseState;
    public final AnalyticsInteractor analytics;
    public final ScreenNavigator3 router;
    public final LifecycleBus disposables = new LifecycleBus();
    /**
     * Bound to the main looper, so scrollToNext runs on the UI thread whichever thread resumes the
     * scrolling.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (featuresScroller != null) {
                featuresScroller.scrollToNext();
            }
            // Reposts itself, so one post starts a chain that runs until removeCallbacks. With no
            // scroller set, it skips the scroll but keeps the chain going.
            handler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    /**
     * When true, finding premium already owned sets an OK result and closes the screen.
     */
    public boolean shouldCloseAfterPurchase;
    public Checkout checkout;
    /**
     * Empty until a load returns all three offers, so onStart keeps fetching until then.
     */
    public List<StoreItem> items = new ArrayList<>();
    /**
     * Null until the user picks an offer. onBuyClicked then falls back to the adapter's selected
     * row.
     */
    public PurchaseInfo selected;
    public TouchDispatcher touchDispatcher;
    public ViewPagerTouchSource featuresScroller;

    public StorePresenter(SchedulerProvider schedulers, ViewContract storeSource, PurchaseStateProvider purchaseState,
                          AnalyticsInteractor analytics, ScreenNavigator3 router) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(storeSource, "storeSource");
        Intrinsics.checkNotNullParameter(purchaseState, "purchaseState");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(router, "router");
        this.schedulers = schedulers;
        this.storeSource = storeSource;
        this.purchaseState = purchaseState;
        this.analytics = analytics;
        this.router = router;
    }

    public final void setShouldCloseAfterPurchase(boolean shouldCloseAfterPurchase) {
        this.shouldCloseAfterPurchase = shouldCloseAfterPurchase;
    }

    public final void onCreate() {
        getViewState().setupToolbar();
    }

    /** The screen's checkout: the app's started one. */
    public final void initPurchases() {
        // onBuyClicked passes this checkout to showPage, so this must run before any purchase.
        checkout = LazyHolder.instance.getPrimary();
    }

    public final void initStore() {
        analytics.trackPremiumForeverScreen();
    }

    public final void onViewReady() {
        getViewState().showFeatures();
        getViewState().adjustPurchaseStateMargins();
    }

    /** Each time the screen shows: the offers as loaded, or loaded now. */
    public final void onStart() {
        loadInventory(false);
    }

    /** Loads the inventory again; unless forced, offers already loaded are shown as they are. */
    public final void loadInventory(boolean force) {
        // For example, returning to the screen after a load redraws the cached offers without
        // asking billing again. onActivityResult forces a fresh load after a purchase.
        if (!force && !items.isEmpty()) {
            getViewState().showProducts(items);
            getViewState().setPriceInfoVisible(true);
            return;
        }
        // The error and prices are hidden first, so a retry after a failure starts from a clean
        // screen with only the spinner.
        getViewState().setInventoryErrorVisible(false);
        getViewState().setPriceInfoVisible(false);
        getViewState().setProgressVisible(true);
        // Results come back on the main thread because they update the view state. Each call adds
        // another subscription and does not cancel an earlier one.
        disposables.add(storeSource.getState().observeOn(schedulers.mainThread())
                .subscribe(new Consumer<Inventory.Products>() {
                    @Override
                    public void accept(Inventory.Products products) {
                        onProductsLoaded(products);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Logger3.error("StorePresenter", "inventory loading failed", error);
                        // On failure the spinner goes and the error shows, and that error offers
                        // the retry.
                        getViewState().setProgressVisible(false);
                        getViewState().setInventoryErrorVisible(true);
                    }
                }));
    }

    public final void onProductsLoaded(Inventory.Products products) {
        getViewState().setProgressVisible(false);
        // When isValid reports a purchase, the offers are not loaded into items, so onStart asks
        // billing again the next time the screen shows.
        if (storeSource.isValid(products)) {
            purchaseState.setPurchased();
            getViewState().showPremiumActivated();
            if (shouldCloseAfterPurchase) {
                getViewState().setResultOk();
                getViewState().closeScreen();
            }
            return;
        }
        // This replaces the cache even with an empty list, so an incomplete inventory is fetched
        // again the next time.
        items = toStoreItems(products);
        if (items.isEmpty()) {
            // Without the offers' prices there is nothing to buy: the error offers a retry.
            getViewState().setInventoryErrorVisible(true);
        } else {
            getViewState().showProducts(items);
            getViewState().setPriceInfoVisible(true);
        }
    }

    /**
     * The monthly, yearly and lifetime offers, in the order of the rows' types (0, 1, 2); none
     * unless billing gave the details of all three. The yearly offer's discount is its saving on
     * twelve months; the lifetime row shows the other lifetime price beside its own (struck through
     * when it is higher).
     */
    public static List<StoreItem> toStoreItems(Inventory.Products products) {
        List<StoreItem> items = new ArrayList<>();
        PurchaseInfo monthly = products.get("subs").getSku(MONTHLY_SKU);
        PurchaseInfo yearly = products.get("subs").getSku(YEARLY_SKU);
        PurchaseInfo lifetime = products.get("inapp").getSku(LIFETIME_SKU);
        if (monthly == null || yearly == null || lifetime == null) {
            return items;
        }
        // For example, a monthly amount of 100 gives 1200. A yearly amount of 900 then gives 100 -
        // 90000 / 1200 = 25, a 25 percent discount.
        long twelveMonths = monthly.detailedPrice.amount * 12;
        // The check keeps a zero monthly price from dividing by zero and gives a discount of 0
        // instead. The sum is done in long and truncated.
        int discount = twelveMonths > 0 ? (int) (100 - yearly.detailedPrice.amount * 100 / twelveMonths) : 0;
        items.add(new StoreItem("subs", monthly, 0, null));
        items.add(new StoreItem("subs", yearly, discount, null));
        // The fourth value is null when billing has no other-price product, and the list is built
        // either way.
        items.add(new StoreItem("inapp", lifetime, 0, products.get("inapp").getSku(LIFETIME_OTHER_PRICE_SKU)));
        return items;
    }

    public final void onPurchaseChanged(PurchaseInfo sku) {
        this.selected = sku;
    }

    /** Buys the chosen offer, or the one selected by default. */
    public final void onBuyClicked() {
        PurchaseInfo sku = selected;
        if (sku == null) {
            // No explicit choice was made, so the row the adapter marks as selected is bought.
            int position = ProductAdapter.Companion.getSelectedPosition();
            // A position outside the list, for example any position while items is empty, does
            // nothing.
            if (position < 0 || position >= items.size()) {
                return;
            }
            sku = items.get(position).getRegularPrice();
        }
        analytics.trackPurchaseInitiated(sku.id.value, "Premium Forever");
        // The purchase flow comes back through onActivityResult.
        storeSource.showPage(checkout, sku);
    }

    /** A purchase screen may have bought something: the inventory tells. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            loadInventory(true);
        }
    }

    public final void showFaq() {
        // Passes the FAQ address as a string resource id, for the router to resolve.
        router.navigateWithArgument("WEB_SITE", R.string.layout_activity_store_action_bar_faq_url);
    }

    public final void close() {
        router.exit();
    }

    public final void reset() {
        // Drops the running loads and stops the auto-scroll without destroying the presenter.
        disposables.clear();
        pauseAutoScroll();
    }

    public final void setTouchDispatcher(TouchDispatcher touchDispatcher) {
        this.touchDispatcher = touchDispatcher;
    }

    public final void setFeaturesScroller(ViewPagerTouchSource featuresScroller) {
        this.featuresScroller = featuresScroller;
    }

    public final void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    public final void resumeAutoScroll() {
        // Removing first means repeated resumes never run two chains, which would make the pages
        // change twice as fast.
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
    }

    public final void onTouchStarted() {
        // A touch stops the scrolling. Only resumeAutoScroll starts it again.
        pauseAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callbacks keeps the main looper from holding the presenter after it
        // is destroyed.
        disposables.dispose();
        pauseAutoScroll();
    }
}
