/*
 * Commands that StorePresenter sends to the store screen. StorePageViewState queues and replays
 * them for views that attach later.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The store screen as its presenter drives it.
 */
public interface StorePageView extends MvpView {
    void closeScreen();

    void setupToolbar();

    void setProgressVisible(boolean visible);

    void setInventoryErrorVisible(boolean visible);

    void setPriceInfoVisible(boolean visible);

    void showPremiumActivated();

    void showFeatures();

    void setResultOk();

    void showProducts(List<StoreItem> storeItems);

    /**
     * Takes no arguments, so the view works out the margins from its own layout.
     */
    void adjustPurchaseStateMargins();
}
