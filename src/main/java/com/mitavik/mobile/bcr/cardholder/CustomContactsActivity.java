/*
 * Contacts screen that adds a premium offer panel and a free-card counter to the inherited card
 * list and sync views. User actions such as refresh, card changes, empty-state updates and the
 * premium button go to the presenter, which answers through the view callbacks here to switch
 * between the offer panel and the cards view, show counts, or open the store or promo screens. The
 * offer panel and the sync status view are kept mutually exclusive by these callbacks.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.store.StoreActivity;
import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

import unnamed.ContactsActivity;
import unnamed.ContactsDialogFragment;
import unnamed.CustomContactsPresenter;
import unnamed.CustomContactsView;
import unnamed.Logger3;
import unnamed.ScopeManager;
import unnamed.SyncStateHolder;

public class CustomContactsActivity extends ContactsActivity implements CustomContactsView {

    public CustomContactsPresenter presenter;
    public ViewGroup premiumOfferLayout;
    public Button premiumButton;
    public TextView freeCardCountText;

    /**
     * Asks the scope manager for the presenter with ROOT_SCOPE and PREMIUM_SCOPE opened in that
     * order; every other method here uses the presenter field instead.
     */
    public CustomContactsPresenter presenter() {
        return ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").getInstance(CustomContactsPresenter.class);
    }

    @Override
    public SyncStateHolder getPresenter() {
        // The base class drives sync through this holder, so it receives the same presenter object
        // that the other callbacks use.
        return presenter;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        premiumOfferLayout = (ViewGroup)findViewById(R.id.activity_contacts_premium_offer_linear_layout);
        freeCardCountText = (TextView)findViewById(R.id.activity_contacts_free_card_count_text_view);
        premiumButton = (Button)findViewById(R.id.activity_contacts_premium_button);
        // Clicks go to this activity's onClick, which lets the base class handle its own views
        // first.
        premiumButton.setOnClickListener(this);
    }

    @Override
    public void showResult(SyncStateHolder.UiState state) {
        // Idle shows the cards and the sync status and stops the spinner; Error only stops the
        // spinner and keeps the current layout; Loading shows the cards and the sync result. Any
        // other state changes nothing.
        if (state instanceof SyncStateHolder.UiState.Idle) {
            showCardsView();
            getRefreshLayout().setRefreshing(false);
            showSyncStatus();
        } else if (state instanceof SyncStateHolder.UiState.Error) {
            getRefreshLayout().setRefreshing(false);
        } else if (state instanceof SyncStateHolder.UiState.Loading) {
            showCardsView();
            showSyncResult();
        }
    }

    /** Once the sync stops, the list is read again with the cards that it brought or removed. */
    @Override
    public void onSyncChanged(boolean inProgress) {
        if (!inProgress) {
            // Restarting loader 0 drops its old result, so this activity's loader callbacks run
            // again with fresh data.
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void updateListEmptyState(boolean itTooLong, boolean emptySign) {
        presenter.setEmptyState(itTooLong, emptySign);
    }

    @Override
    public void onCardsChanged() {
        presenter.cardsChanged();
    }

    @Override
    public void performRefresh() {
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activity_contacts_premium_button) {
            presenter.onPremiumClick();
        }
    }


    public void showPremiumOffer() {
       // Hides the sync progress as well, and showCardsView does not make it visible again.
       getSyncStatusView().setVisibility(View.GONE);
        getSyncProgressLayout().setVisibility(View.GONE);
        premiumOfferLayout.setVisibility(View.VISIBLE);
    }

    public void showCardsView() {
        premiumOfferLayout.setVisibility(View.GONE);
        getSyncStatusView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPromoLink(String promocode) {
        PromocodeActivity.start(this, promocode);
    }

    @Override
    public void openStore() {
        startActivity(StoreActivity.createIntent(this, false));
    }

    @Override
    public void showFreeCardsCount(int cardsLeft, int maxFreeCards) {
        Logger3.log("CustomContactsActivity", "showPremiumViews");
        // The maximum is passed before the remaining count, so with 3 of 10 left the format
        // receives 10 and then 3.
        String cardsCountString = getString(R.string.activity_contacts_free_cards_left_count, maxFreeCards, cardsLeft);
        freeCardCountText.setText(cardsCountString);
    }

    @Override
    public void showPremiumOfferState(boolean isShow) {
        if (isShow) {
            showPremiumOffer();
        } else {
            showCardsView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the store or promo screen updates the offer
        // state.
        presenter.checkPremium();
    }

    @Override
    public void showStep(int tooltipRes) {
        // Hides the offer panel before the base class shows the tooltip step.
        premiumOfferLayout.setVisibility(View.GONE);
        super.showStep(tooltipRes);
    }

    @Override
    public void showDialog() {
        ContactsDialogFragment dg = new ContactsDialogFragment();
        // No tag is given, so this dialog cannot be found again by tag.
        dg.show(getFragmentManager(),null);
    }

    @Override
    public void showMessage(String message)  {
        super.showStatusText(message);
        // The status message takes the place of the offer panel.
        if (premiumOfferLayout.getVisibility() == View.VISIBLE)  {
            premiumOfferLayout.setVisibility(View.GONE);
        }
        getSyncStatusView().setVisibility(View.VISIBLE);
    }
}
