/*
 * Presenter for the More screen that extends the base presenter with premium checks and store
 * navigation. checkPremium subscribes to the premium state stream on the io scheduler, with one
 * handler for states and one for errors, both built around this presenter. The subscription is
 * kept in premiumSubscription and disposed in onDestroy. Each checkPremium call replaces the
 * stored subscription, and onDestroy disposes only the one held at that time.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public final class CustomMorePresenter extends MorePresenter {

    public static final Companion Companion = new Companion(null);
    public final SchedulerProvider schedulers;
    /**
     * Source of premium states read by checkPremium.
     */
    public final StateHolder premiumInteractor;
    /**
     * Stays null until checkPremium runs, which is why onDestroy checks it for null.
     */
    public Disposable premiumSubscription;

    public CustomMorePresenter(
            final ShareDataFactory recommendToFriendDataInteractor,
            final EmailDataInteractor emailDataInteractor,
            final ScreenNavigator3 router,
            final PromoLinks appLinkProvider,
            final Analytics2 analyticsInteractor,
            final SchedulerProvider appSchedulers,
            final StateHolder premiumInteractor) {
        // The base class gets five dependencies before the null checks below run; the schedulers
        // and premium source are kept only here.
        super(recommendToFriendDataInteractor, emailDataInteractor, router, appLinkProvider, analyticsInteractor);
        Intrinsics.checkNotNullParameter(recommendToFriendDataInteractor, "recommendToFriendDataInteractor");
        Intrinsics.checkNotNullParameter(emailDataInteractor, "emailDataInteractor");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(appLinkProvider, "appLinkProvider");
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNullParameter(premiumInteractor, "premiumInteractor");
        this.schedulers = appSchedulers;
        this.premiumInteractor = premiumInteractor;
    }

    /**
     * Static bridge that lets other classes call logError on a given presenter.
     */
    public static final void access$logError(final CustomMorePresenter presenter, final Throwable e) {
        presenter.logError(e);
    }

    public final void checkPremium() {
        // subscribeOn moves the subscription work to the io scheduler; no observeOn is applied
        // here.
        final Observable<StateHolder.State> premiumStates = this.premiumInteractor.states().subscribeOn(this.schedulers.io());
        final PremiumStatusHandler onPremiumStatus = new PremiumStatusHandler(this);
        final ConsumerAdapter onPremiumStatusConsumer = new ConsumerAdapter(onPremiumStatus);
        final HandlePremiumStatusErrorFunction onPremiumError = new HandlePremiumStatusErrorFunction(this);
        final Disposable subscribe = premiumStates.subscribe(onPremiumStatusConsumer, new ConsumerAdapter(onPremiumError));
        this.premiumSubscription = subscribe;
    }

    public final void onPremiumStatus(final StateHolder.State status) {
        // A Loading state is only logged. Every other state, including any later subtype, opens
        // the promo-code screen.
        if (status instanceof StateHolder.State.Loading) {
            Logger3.warn("CustomMorePresenter", "Already has a premium account");
        }
        else {
            this.getRouter().openScreen("PROMOCODE_ACTIVITY");
        }
    }

    @Override
    public void onDestroy() {
        // The field is read into a local once, so the null check and dispose act on the same
        // reference.
        final Disposable premiumSubscription = this.premiumSubscription;
        if (premiumSubscription != null) {
            premiumSubscription.dispose();
        }
        // The subscription is disposed before the base teardown runs.
        super.onDestroy();
    }

    public final void openStore() {
        this.getRouter().openScreen("STORE_ACTIVITY");
        // The tap is recorded with "More" as its source screen.
        this.getAnalytics().trackBuyPremiumTapped("More");
    }

    public final void logError(final Throwable t) {
        // Only the throwable's toString is logged, not its stack trace.
        Logger3.error("CustomMorePresenter", t.toString());
    }

    /**
     * Static bridge that forwards a state to onPremiumStatus.
     */
    public static final void access$onPremiumStatus(final CustomMorePresenter presenter, final StateHolder.State status) {
        presenter.onPremiumStatus(status);
    }

    /**
     * Empty companion; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
