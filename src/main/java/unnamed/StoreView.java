/*
 * Store screen operations: show or hide progress, error and empty states, list store items, and
 * toggle discount, fixed-price and regular-price visibility.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface StoreView extends MvpView {
   void setDiscountVisible(boolean visible);

   void showEmptyState();

   void hideProgress();

   void showProgress();

   void showStoreItems(List<StoreItem> items);

   void setFixedPriceVisible(boolean visible);

   void showError();

   void setRegularPriceVisible(boolean visible);

   void hideError();

   void hideEmptyState();
}
