/*
 * Decides whether the user has paid, using an in-app billing inventory query. getState creates a
 * Single through InventoryEmitter, subscribed on the main-thread scheduler, and isLoading maps the
 * loaded products to a Boolean. isValid and isPurchased ask the lifetime interactor first and the
 * subscription check second, and isPurchased also reports the products to analytics. showPage
 * routes a chosen product to the subscription interactor or the lifetime interactor by its
 * subscription flag.
 */
package unnamed;

public final class CheckoutInteractor implements ViewContract {

    public final LifetimeInteractor lifetimeInteractor;
    public final CacheConfig subscriptionInteractor;
    public final SchedulerProvider schedulers;
    public final Analytics2 analyticsInteractor;

    public CheckoutInteractor(SchedulerProvider schedulerProvider,
                              LifetimeInteractor lifetimeInteractor,
                              CacheConfig subscriptionInteractor,
                              Analytics2 analyticsInteractor) {
        super();
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(lifetimeInteractor, "lifetimeInteractor");
        Intrinsics.checkNotNullParameter(subscriptionInteractor, "subscriptionInteractor");
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        this.schedulers = schedulerProvider;
        this.lifetimeInteractor = lifetimeInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.analyticsInteractor = analyticsInteractor;
    }

    /**
     * Requests all purchases plus SKU details for three one-time ("inapp") product ids and two
     * subscription ("subs") ids. Adding or retiring a product means editing these arrays.
     */
    public final Inventory.Request buildInventoryRequest() {
        Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadAllPurchases();
        request.loadSkus("inapp", new String[]{
                "com.mitavik.mobile.bcr.lite.forever4",
                "com.mitavik.mobile.bcr.lite.forever.low4",
                "com.mitavik.mobile.bcr.lifetime.const"});
        request.loadSkus("subs", new String[]{
                "com.mitavik.mobile.bcr.lite.1month.13apr18",
                "com.mitavik.mobile.bcr.lite.1year.13apr18"});
        Intrinsics.checkNotNullExpressionValue(request, "Inventory.Request.create…DUCT_ID\n                )");
        return request;
    }

    /**
     * Static bridges that let helper classes outside this one reach the request builder and the
     * purchase check.
     */
    public static final Inventory.Request getInventoryRequest(CheckoutInteractor checkoutInteractor) {
        return checkoutInteractor.buildInventoryRequest();
    }

    public static final boolean isPurchasedProduct(CheckoutInteractor checkoutInteractor, Inventory.Products products) {
        return checkoutInteractor.isPurchased(products);
    }

    /**
     * Tracks the products first, then returns true if either check passes. Because ||
     * short-circuits, isEnabled is not called when handleProducts already returns true.
     */
    public final boolean isPurchased(Inventory.Products products) {
        this.analyticsInteractor.trackPurchaseEvent(products);
        return this.lifetimeInteractor.handleProducts(products) || this.subscriptionInteractor.isEnabled(products);
    }

    @Override
    public Single<Boolean> isLoading() {
        // Loads the products, then maps them to a Boolean through BillingPurchaseCheck.
        Single purchased = this.getState()
                .map(new FunctionAdapter(new BillingPurchaseCheck(this)));
        Intrinsics.checkNotNullExpressionValue(purchased, "getCheckoutProductsSingl…this::isBillingPurchased)");
        return purchased;
    }

    @Override
    public boolean isValid(Inventory.Products products) {
        Intrinsics.checkNotNullParameter(products, "products");
        boolean valid;
        // Same decision as isPurchased but without the analytics event: the result is true when
        // either the lifetime check or the subscription check accepts the products.
        if (!this.lifetimeInteractor.handleProducts(products) && !this.subscriptionInteractor.isEnabled(products)) {
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    public Single<Inventory.Products> getState() {
        // Subscribing on mainThread makes InventoryEmitter's work start on that scheduler.
        Single products = Single.create(new InventoryEmitter<>(this)).subscribeOn(schedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(products, "Single.create<Inventory.…n(schedulerProvider.ui())");
        return products;
    }

    @Override
    public void showPage(Checkout checkout, PurchaseInfo sku) {
        Intrinsics.checkNotNullParameter(checkout, "checkout");
        Intrinsics.checkNotNullParameter(sku, "sku");
        // Subscriptions go to the subscription interactor together with the sku. Anything else
        // loads the lifetime products from checkout, and the sku is not passed on.
        if (sku.isSubscription()) {
            this.subscriptionInteractor.attach(checkout, sku);
        } else {
            this.lifetimeInteractor.loadProducts(checkout);
        }
    }
}
