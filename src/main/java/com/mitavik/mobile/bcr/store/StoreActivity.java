/*
 * Shows the premium store screen as the view of a StorePresenter under the Moxy MVP library.
 * createPresenter builds the presenter from the root and premium scopes and passes it the
 * close-after-purchase flag from the launch intent. onCreate binds views, wires clicks to the
 * presenter and attaches this view; after that, the presenter drives visibility through the
 * StorePageView methods. When the layout has a features pager, it auto-scrolls under presenter
 * control: touches pause and resume it, and the touch source and navigator are attached in
 * onResume and removed in onPause.
 */
package com.mitavik.mobile.bcr.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.presentation.store.features.StoreFeaturesViewPager;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import unnamed.ApiLevels;
import unnamed.AppComponent;
import unnamed.FeaturesScreen;
import unnamed.ItemSpacingDecoration;
import unnamed.Logger3;
import unnamed.ProductAdapter;
import unnamed.ProductViewHolder;
import unnamed.PurchaseInfo;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;
import unnamed.StoreCallbacks;
import unnamed.StoreItem;
import unnamed.StorePresenter;
import unnamed.StorePageView;
import unnamed.TouchDispatcher;
import unnamed.ViewPagerTouchSource;

public class StoreActivity extends MvpAppCompatActivity implements StorePageView, StoreFeaturesViewPager.TouchInterceptListener, StoreCallbacks {
    /**
     * Created in onCreate only when the layout has a features pager, so every use sits behind the
     * same featuresPager check or on a path only that pager triggers.
     */
    public TouchDispatcher touchDispatcher;

    @InjectPresenter
    public StorePresenter presenter;

    public ProgressBar progressBar;

    public ViewGroup premiumContainer;

    public ViewGroup priceContainer;
    public RecyclerView productList;
    public StoreFeaturesViewPager featuresPager;
    public ViewGroup errorContainer;
    public View purchaseStateContainer;
    public ProductAdapter productAdapter;

    /**
     * createPresenter reads this flag back and needs the intent to carry extras, so the screen
     * should be started with an intent from this method.
     */
    public static Intent createIntent(Context context, boolean shouldCloseAfterSuccess) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("com.mitavik.mobile.bcr.lite.intent.extra.SHOULD_CLOSE_AFTER_PURCHASE", shouldCloseAfterSuccess);
        return intent;
    }

    public final void setupProductList() {
        // The binder casts each holder and item to the store types, so the adapter must receive
        // StoreItem values, as showProducts supplies.
        productAdapter = new ProductAdapter<>((holder, position, item) -> {
            ((ProductViewHolder) holder).bind((StoreItem) item);
            return null;
        }, this);
        productList.addItemDecoration(new ItemSpacingDecoration(R.dimen.store_price_height_between_items));
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setNestedScrollingEnabled(false);
        productList.setAdapter(productAdapter);
    }

    @Override
    public void onDestroy() {
        productAdapter.setSelectedPosition(1);
        presenter.reset();
        super.onDestroy();
    }

    @ProvidePresenter
    public StorePresenter createPresenter() {
        // Moxy calls this to build the presenter; the instance comes from the opened root and
        // premium scopes.
        StorePresenter presenter = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").getInstance(StorePresenter.class);
        presenter.setShouldCloseAfterPurchase(getIntent().getExtras().getBoolean("com.mitavik.mobile.bcr.lite.intent.extra.SHOULD_CLOSE_AFTER_PURCHASE"));
        return presenter;
    }

    @Override
    public void onPause() {
        Logger3.v("StoreActivity", "onPause");
        // Auto-scroll is paused and the dispatcher's listener and the presenter's scroller are
        // cleared while the screen is hidden; onResume restores all three.
        if (featuresPager != null) {
            presenter.pauseAutoScroll();
            touchDispatcher.setListener(null);
            presenter.setFeaturesScroller(null);
        }
        // Removes the navigator set in onResume, so the two calls bracket the time the screen is
        // in the foreground.
        AppComponent.getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger3.v("StoreActivity", "onActivityResult");

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.v("StoreActivity", "onResume");

        if (featuresPager != null) {
            // Each resume creates a fresh touch source over the pager and gives it to the
            // dispatcher, and to the presenter as its scroller.
            ViewPagerTouchSource touchSource = new ViewPagerTouchSource(featuresPager);
            touchDispatcher.setListener(touchSource);
            presenter.setFeaturesScroller(touchSource);
            presenter.resumeAutoScroll();
        }

        AppComponent.getNavigatorHolder().setNavigator(new ScreenNavigator2(this, 0));
    }

    public void onRetryClicked() {
        // Retry resets the presenter, reattaches this view and reloads the inventory with true.
        presenter.reset();
        presenter.attachView(this);
        presenter.loadInventory(true);
    }

    public void onFaqClicked() {
        presenter.showFaq();
    }

    public void onCloseClicked() {
        presenter.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.v("StoreActivity", "onCreate");
        setContentView(R.layout.activity_store);
        presenter.onCreate();

        progressBar = findViewById(R.id.layout_activity_store_inventory_loading_progress_bar);
        priceContainer = findViewById(R.id.layout_activity_store_recycler_view_container);
        productList = findViewById(R.id.layout_activity_store_recycler_view);
        premiumContainer = findViewById(R.id.layout_activity_store_premium_activated_container);
        errorContainer = findViewById(R.id.layout_activity_store_inventory_loading_error_container);
        // Tapping anywhere in the error container retries loading.
        errorContainer.setOnClickListener(i -> onRetryClicked());

        View buyButton = findViewById(R.id.layout_activity_store_buy_button);
        buyButton.setOnClickListener(view -> presenter.onBuyClicked());
        featuresPager = findViewById(R.id.layout_activity_store_features_view_pager);
        if (featuresPager != null) {
            // Registered only when the layout includes the pager, which keeps handleViewPagerTouch
            // from reaching a null touchDispatcher.
            featuresPager.setOnTouchListener((v, event) -> handleViewPagerTouch(event));
        }
        purchaseStateContainer = findViewById(R.id.layout_activity_store_purchase_state_container);
        findViewById(R.id.layout_activity_store_ic_close_image_view).setOnClickListener(v -> onCloseClicked());
        findViewById(R.id.layout_activity_store_ic_faq_image_view).setOnClickListener(v -> onFaqClicked());
        setupProductList();

        // Views and the product adapter are set up before attachView, because an attached
        // presenter can call the visibility and product methods that use them.
        presenter.initPurchases();
        presenter.initStore();
        presenter.attachView(this);

        if (featuresPager != null) {
            featuresPager.setInterceptTouchEventListener(this);
            touchDispatcher = new TouchDispatcher();
            // The dispatcher exists before onViewReady runs and before onResume gives it a
            // listener.
            presenter.setTouchDispatcher(touchDispatcher);
        }

        presenter.onViewReady();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.activity_store_toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Touches intercepted by the pager container are forwarded to the dispatcher and reported to
     * the presenter as a touch start.
     */
    @Override
    public void onTouchIntercepted(MotionEvent ev) {
        Logger3.v("StoreActivity", "onInterceptTouchEvent ev=" + ev);
        touchDispatcher.dispatch(ev);
        presenter.onTouchStarted();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    /**
     * A drag pauses auto-scroll; lifting the finger dispatches null and resumes it. Returning
     * false leaves the event for the pager to handle as usual.
     */
    public boolean handleViewPagerTouch(MotionEvent e) {
        Logger3.v("StoreActivity", "handleViewPagerTouch event=" + e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                presenter.pauseAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                touchDispatcher.dispatch(null);
                presenter.resumeAutoScroll();
                break;
        }
        return false;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            Logger3.v("StoreActivity", "showProgress");
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Logger3.v("StoreActivity", "hideProgress");
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInventoryErrorVisible(boolean visible) {
        if (visible) {
            Logger3.v("StoreActivity", "showInventoryLoadingError");
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            Logger3.v("StoreActivity", "hideInventoryLoadingError");
            errorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPriceInfoVisible(boolean visible) {
        if (visible) {
            Logger3.v("StoreActivity", "showPriceInfoViews");
            priceContainer.setVisibility(View.VISIBLE);
        } else {
            Logger3.v("StoreActivity", "hidePriceInfoViews");
            priceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPremiumActivated() {
        premiumContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFeatures() {
        Logger3.v("StoreActivity", "showFeatures");
        FeaturesScreen.runChecks(this);
    }

    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    @Override
    public void onProgress(PurchaseInfo purchaseInfo, int purchaseState) {
        // The purchase state number is used directly as the adapter's selected position before the
        // presenter is told about the purchase change.
        productAdapter.setSelectedPosition(purchaseState);
        presenter.onPurchaseChanged(purchaseInfo);
    }

    @Override
    public void showProducts(List<StoreItem> storeItems) {
        productAdapter.setItems(storeItems, 0);
    }

    @Override
    public void adjustPurchaseStateMargins() {
        Resources resources = getResources();
        boolean isTablet = resources.getBoolean(R.bool.is_tablet);
        boolean isLandscape = resources.getBoolean(R.bool.is_land);
        if (!isLandscape && !isTablet) {
            purchaseStateContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MarginAdjuster(purchaseStateContainer));
        }
    }

    /**
     * One-shot global layout listener that sets the target's bottom margin to its on-screen x
     * position.
     */
    private static class MarginAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
        public final View target;

        public MarginAdjuster(View target) {
            this.target = target;
        }

        @Override
        public void onGlobalLayout() {
            final int[] location = new int[2];
            target.getLocationOnScreen(location);
            final int xCoord = location[0];
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            Logger3.v("StoreActivity", "xCoord=" + xCoord + " margins, left=" + layoutParams.leftMargin
                    + " right=" + layoutParams.rightMargin
                    + " top=" + layoutParams.topMargin
                    + " bottom=" + layoutParams.bottomMargin);
            // The horizontal offset becomes the bottom margin: a view that starts 24 px from the
            // left edge gets a 24 px bottom margin.
            layoutParams.bottomMargin = xCoord;
            target.setLayoutParams(layoutParams);
            // The listener removes itself because setLayoutParams requests another layout, which
            // would fire it again; the older removal method covers releases before Jelly Bean.
            if (ApiLevels.isJellyBeanOrLater()) {
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                //noinspection deprecation
                target.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
