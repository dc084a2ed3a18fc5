/*
 * Reports premium purchases to two analytics interactors once per order. A KeyValueStore remembers
 * the last recorded order id for each SKU. trackInventory walks the premium SKU ids. For each SKU
 * the store has a key for, processInventorySku finds the product that holds it and its purchase in
 * PURCHASED state. processPurchase skips orders whose id is already stored, stores the new id,
 * sends a purchase or trial event to googleAnalyticsInteractor when needed, sends a revenue event
 * to appsFlyerInteractor, and invalidates the SKU's store entry. The monthly SKU counts as
 * trial-eligible until the store flags it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PremiumPurchaseTracker {

    public final TrackingListener googleAnalyticsInteractor;
    public final AppsFlyerInteractor appsFlyerInteractor;
    public final KeyValueStore preferences;

    public final void trackInventory(Object inventory) {
        // Any argument that is not Inventory.Products, null included, is rejected with
        // IllegalArgumentException.
        if (!(inventory instanceof Inventory.Products)) {
            throw new IllegalArgumentException("Should be Inventory.Products type");
        } else {
            // SKUs are handled in list order: forever, monthly, yearly, then low-price forever.
            Iterator skuIds = premiumSkuIds.iterator();

            while(skuIds.hasNext()) {
                String skuId = (String)skuIds.next();
                this.processInventorySku(skuId, (Inventory.Products)inventory);
            }

        }
    }

    public final boolean isTrialEligible(String skuId) {
        // Only the monthly SKU can be trial-eligible, and only while the store has no flag for it.
        // For example, the yearly SKU gives false whatever the store holds.
        return this.isMonthlySku(skuId) && !this.preferences.hasFlag(skuId);
    }

    public final void markSkuConsumed(String skuId) {
        RuntimeChecks.checkParameterNotNull(skuId, "skuId");
        this.preferences.removeKey(skuId);
    }

    public final void storePurchaseState(String skuId, String receiptId) {
          this.preferences.writeValue(skuId, receiptId);
          // getString must return a non-null value here, because length() is called on it.
          if (this.preferences.getString(skuId).length() == 0) {
              this.preferences.setValueIfAbsent(skuId, receiptId);
          }
      }

    public final boolean needsPurchaseTracking(String skuId) {
          // True when the SKU has no flag yet, or when the SKU is the monthly one, its flag exists
          // and isSet is false. For example, a flagged yearly SKU gives false, so no purchase
          // event is sent for it.
          return !this.preferences.hasFlag(skuId) || this.isMonthlySku(skuId) && !this.preferences.isSet(skuId);
      }

    //Поиск продукта, содержащего sku
    public final Inventory.Product findSkuDetails(String skuId, Inventory.Products inventory) {
          Inventory.Product result;
          // Scans the supported product types in order and returns the first product that lists
          // the SKU. Each of these types must be present in the inventory, because get's result is
          // used without a null check.
          Iterator periods =
                  BillingProducts.SUPPORTED_PRODUCTS.iterator();

          while(periods.hasNext()) {
              String period = (String)periods.next();
              if (inventory.get(period).hasSku(skuId)) {
                  result = inventory.get(period);
                  return result;
              }
          }

          result = null;
          return result;
      }

    public final void processPurchase(PurchaseInfo sku, Purchase purchase) {
          String skuId = sku.id.value;
          // An order whose id equals the one already stored for its SKU is skipped, so reloading
          // the same inventory does not report that purchase twice.
          if (!isPurchaseRecorded(purchase)) {
              RuntimeChecks.checkValueNotNull(skuId, "skuId");
              String receiptId = purchase.orderId;
              RuntimeChecks.checkValueNotNull(receiptId, "purchase.orderId");
              // The order matters: needsPurchaseTracking and the event builders read the store
              // after the new id has been written.
              this.storePurchaseState(skuId, receiptId);
              if (needsPurchaseTracking(skuId)) {
                  trackGoogleAnalyticsPurchase(sku, purchase);
              }

              // The revenue event goes out for every new order, whether or not the purchase event
              // above was sent.
              trackAppsFlyerRevenue(sku);
              this.preferences.invalidate(skuId);
          }
      }

      public final void processInventorySku(String skuId, Inventory.Products inventory) {
          // SKUs the store has no key for are skipped entirely.
          if (this.preferences.containsKey(skuId)) {
              Inventory.Product skuDetails = findSkuDetails(skuId, inventory);
              if (skuDetails != null) {
                  PurchaseInfo sku = skuDetails.getSku(skuId);
                  if (sku != null) {
                      // Only a purchase in PURCHASED state is reported; a SKU without one is left
                      // untouched.
                      Purchase purchase = skuDetails.getPurchaseInState(skuId, Purchase.State.PURCHASED);
                      if (purchase != null) {
                          this.processPurchase(sku, purchase);
                      }
                  }

              }
          }
      }

    public final void trackAppsFlyerRevenue(PurchaseInfo sku) {
          String skuId = sku.id.value;
          RuntimeChecks.checkValueNotNull(skuId, "skuId");
          String periodName;
          // The event name is "trial" for a trial-eligible SKU and otherwise the period name from
          // skuPeriodNames, for example "1year" for the yearly SKU. A SKU missing from that map
          // sends nothing.
          if (this.isTrialEligible(skuId)) {
              periodName = "trial";
          } else {
              periodName = (String)skuPeriodNames.get(skuId);
              if (periodName == null) {
                  return;
              }
          }

          String eventName = periodName;
          PurchaseInfo.Price price = sku.detailedPrice;
          RuntimeChecks.checkValueNotNull(price, "sku.detailedPrice");
          AppsFlyerEvent event = buildAppsFlyerEvent(eventName, price);
          this.appsFlyerInteractor.trackEvent(event);
      }

      //Проверка месячной подписки
      public final boolean isMonthlySku(String sku) {
          // This is an exact string match against the single monthly SKU id, which is also listed
          // in premiumSkuIds.
          return RuntimeChecks.areEqual(sku, "com.mitavik.mobile.bcr.lite.1month.13apr18");
      }

    public final GaEventData buildTrialStartedEvent() {
        // The trial start event has a fixed action and carries no label or price details.
        return new GaEventData("Purchases", "Started Trial", null, null, null, null, 60, null);
    }

    public final void trackGoogleAnalyticsPurchase(PurchaseInfo sku, Purchase purchase) {
          String skuId = sku.id.value;
          RuntimeChecks.checkValueNotNull(skuId, "skuId");
          GaEventData eventData;
          if (this.isTrialEligible(skuId)) {
              eventData = buildTrialStartedEvent();
          } else {
              // reset runs before buildPurchaseEvent, and that method reads the SKU's stored
              // string as the original transaction id. So the id it reads reflects the store after
              // the reset.
              this.preferences.reset(skuId);
              eventData = buildPurchaseEvent(sku, purchase);
          }

          GaEventData event = eventData;
          this.googleAnalyticsInteractor.trackEvent(event);
      }

      public final boolean isPurchaseRecorded(Purchase purchase) {
          String sku = purchase.sku;
          RuntimeChecks.checkValueNotNull(sku, "purchase.sku");
          // Returns true when the order id stored for the SKU equals this purchase's order id.
          return RuntimeChecks.areEqual(this.preferences.readValue(sku), purchase.orderId);
      }

      public final GaEventData buildPurchaseEvent(PurchaseInfo sku, Purchase purchase) {
        String skuId = sku.id.value;
        String receiptId = purchase.orderId;
        RuntimeChecks.checkValueNotNull(receiptId, "purchase.orderId");

        RuntimeChecks.checkValueNotNull(skuId, "skuId");
        // This value comes from the store, not from the purchase, so it can differ from
        // Transaction_id.
        String originalReceiptId = preferences.getString(skuId);
        RuntimeChecks.checkValueNotNull(sku.detailedPrice, "sku.detailedPrice");
        String skuIdChecked = skuId;
        PurchaseInfo.Price price = sku.detailedPrice;

        String eventAction = "Purchased " + skuIdChecked;
        double amount = PriceUtils.instance.toAmount(price.amount);

        //Строящий параметры
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("Screen", "Premium Forever");

        String currency = price.currency;
        RuntimeChecks.checkValueNotNull(currency, "price.currency");

        //Склеиваем полученные параметры
        paramsBuilder.put("Currency", currency);
        paramsBuilder.put("Price", String.valueOf(amount));
        paramsBuilder.put("Transaction_id", receiptId);
        paramsBuilder.put("Original_transaction_id", originalReceiptId);
        // The label is the built string of the five parameters: Screen, Currency, Price,
        // Transaction_id and Original_transaction_id.
        String label = paramsBuilder.build();

        //Возвращаем результат выполнения
        GaEventData gaEventData = new GaEventData("Purchases", eventAction, label, null, null, null, 48,
                null);
        return gaEventData;
    }

    public final AppsFlyerEvent buildAppsFlyerEvent(String eventName, PurchaseInfo.Price price) {
        HashMap<String, Object> eventValues = new HashMap<>();
        // Uses the same PriceUtils conversion as the Price parameter of the purchase event.
        eventValues.put("af_revenue", PriceUtils.instance.toAmount(price.amount));
        String currency = price.currency;
        RuntimeChecks.checkValueNotNull(currency, "price.currency");
        eventValues.put("af_currency", currency);
          AppsFlyerEvent event = new AppsFlyerEvent(eventName, eventValues);
          return event;
      }

      public PremiumPurchaseTracker(TrackingListener googleAnalyticsInteractor,
                                    AppsFlyerInteractor appsFlyerAnalyticsInteractor,
                                    KeyValueStore preferences) {
        // All three dependencies are checked for null before any field is set.
        RuntimeChecks.checkParameterNotNull(googleAnalyticsInteractor, "googleAnalyticsInteractor");
        RuntimeChecks.checkParameterNotNull(appsFlyerAnalyticsInteractor, "appsFlyerAnalyticsInteractor");
        RuntimeChecks.checkParameterNotNull(preferences, "preferences");
        this.googleAnalyticsInteractor = googleAnalyticsInteractor;
        this.appsFlyerInteractor = appsFlyerAnalyticsInteractor;
        this.preferences = preferences;
      }

    public static final class Companion {

        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((ConstructorMarker)null);

      /**
       * trackInventory walks the SKUs in this fixed order, and each entry also has a period name
       * in skuPeriodNames.
       */
      public static final List<String> premiumSkuIds = CollectionUtils.listOf(new String[]{
              "com.mitavik.mobile.bcr.lite.forever4",
              "com.mitavik.mobile.bcr.lite.1month.13apr18",
              "com.mitavik.mobile.bcr.lite.1year.13apr18",
              "com.mitavik.mobile.bcr.lite.forever.low4"});

      /**
       * Maps each premium SKU to the revenue event name used when the SKU is not trial-eligible.
       */
      public static final Map<String, String> skuPeriodNames = MapOps.mapOf(
              PairOps.pair("com.mitavik.mobile.bcr.lite.forever4", "lifetime"),
              PairOps.pair("com.mitavik.mobile.bcr.lite.1month.13apr18", "1month"),
              PairOps.pair("com.mitavik.mobile.bcr.lite.1year.13apr18", "1year"),
              PairOps.pair("com.mitavik.mobile.bcr.lite.forever.low4", "lifetime.low"));
   }
