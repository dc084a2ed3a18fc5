/*
 * Drives the card holder screen on top of the sync logic inherited from SyncStateHolder.
 * checkPremium subscribes to the premium interactor's states. On the main thread, onPremiumState
 * stores whether the account is premium and shows or hides the premium offer. It then shows either
 * the free-card counter or, only once, the congratulation dialog. The stored premium flag later
 * decides whether card changes refresh the counter and whether the offer returns after
 * onLoggedOut.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.mitavik.mobile.bcr.lite.R;

/**
 * The card holder's presenter: the cloud sync of {@link SyncStateHolder}, and the premium offer
 * with the free cards left while the account is not premium; once it is, a one-time
 * congratulation.
 */
@InjectViewState
public final class CustomContactsPresenter extends SyncStateHolder<CustomContactsView> {

    /** The free cards that an account without premium starts with (LicenseQuota's pool). */
    public static final int MAX_FREE_CARDS = 10;

    public final StateHolder premiumInteractor;
    public final Preparable premiumCongratsShown;
    public final UserInteractor userInteractor;
    /**
     * The last premium state seen. It is false until the first state arrives, so until then card
     * changes refresh the counter as for a free account.
     */
    public boolean premium;

    public CustomContactsPresenter(StateHolder premiumInteractor, Preparable premiumCongratsShown,
            SchedulerProvider schedulerProvider, RxService syncInteractor, AccountAuthenticator accountInteractor,
            NetworkStatus networkInfo, UserInteractor userInteractor) {
        super(accountInteractor, syncInteractor, networkInfo, schedulerProvider);
        Intrinsics.checkNotNullParameter(premiumInteractor, "premiumInteractor");
        Intrinsics.checkNotNullParameter(premiumCongratsShown, "premiumCongratsShown");
        Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
        this.premiumInteractor = premiumInteractor;
        this.premiumCongratsShown = premiumCongratsShown;
        this.userInteractor = userInteractor;
    }

    /**
     * Each time the card holder shows (onResume), as the store reads its purchases each time it
     * shows: a purchase or a promo code may have made the account premium meanwhile.
     */
    public final void checkPremium() {
        // The subscription goes into the holder's disposables, and results are observed on the
        // main thread because they update the view state.
        getDisposables().add(premiumInteractor.states()
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new Consumer<StateHolder.State>() {
                    @Override
                    public void accept(StateHolder.State state) {
                        onPremiumState(state);
                    }
                }));
    }

    /** The premium interactor reports a premium account as its Loading state. */
    public final void onPremiumState(StateHolder.State state) {
        premium = state instanceof StateHolder.State.Loading;
        getViewState().showPremiumOfferState(!premium);
        if (!premium) {
            showFreeCards();
        } else if (!premiumCongratsShown.isReady()) {
            premiumCongratsShown.prepare();
            getViewState().showDialog();
        }
    }

    public final void showFreeCards() {
        getViewState().showFreeCardsCount(LicenseQuota.getFreeCardsNumber(), MAX_FREE_CARDS);
    }

    @Override
    public Single<Boolean> isPremium() {
        // Maps the first state to premium or not; if the states end without any, first(false)
        // yields false.
        return premiumInteractor.states().map(new ThrowingFunction<StateHolder.State, Boolean>() {
            @Override
            public Boolean apply(StateHolder.State state) {
                return state instanceof StateHolder.State.Loading;
            }
        }).first(false);
    }

    /** A finished sync or login check brings the premium offer back. */
    @Override
    public void onLoggedOut() {
        getViewState().showPremiumOfferState(!premium);
    }

    /** An empty card holder shows the hint to scan the first card. */
    public final void setEmptyState(boolean itTooLong, boolean emptySign) {
        // Only an empty holder that is not flagged itTooLong gets the hint; otherwise nothing is
        // shown.
        if (emptySign && !itTooLong) {
            getViewState().showStep(R.string.activity_contacts_first_card_hint);
        }
    }

    /** Saved or deleted cards change the free cards left. */
    public final void cardsChanged() {
        if (!premium) {
            showFreeCards();
        }
    }

    /** Pull to refresh: sync, or check the sign-in first when sync is off. */
    public final void refresh() {
        checkLoginAndSync();
    }

    public final void onPremiumClick() {
        getViewState().openStore();
    }
}
