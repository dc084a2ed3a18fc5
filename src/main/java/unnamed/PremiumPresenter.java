/*
 * Presents the premium gate screen. When the first view attaches, it shows a progress screen and
 * subscribes to the interactor's premium states on the IO scheduler. Each state then goes either
 * to the Salesforce settings screen or to a premium-required message. Every subscription is
 * collected in one composite that is disposed when the presenter is destroyed. Navigation goes
 * through the router and view commands through the view state.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class PremiumPresenter extends MvpPresenter<PremiumView> {

    public final StateHolder premiumInteractor;
    public final SchedulerProvider schedulerProvider;
    public final ScreenNavigator3 router;

    /**
     * Collects every subscription this presenter starts, so onDestroy can release them all
     * together.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public PremiumPresenter(StateHolder premiumInteractor, SchedulerProvider schedulerProvider, ScreenNavigator3 router) {
        NullChecks.checkParameterIsNotNull(premiumInteractor, "premiumInteractor");
        NullChecks.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        NullChecks.checkParameterIsNotNull(router, "router");
        this.premiumInteractor = premiumInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
    }

    /**
     * Static bridge that hands a state to the given presenter's handlePremiumEvent.
     */
    public static final void forwardEvent(PremiumPresenter presenter, StateHolder.State state) {
        presenter.handlePremiumEvent(state);
    }

    @Override
    public void onFirstViewAttach() {

        // The progress screen is shown first, so the user sees something until the first state
        // arrives.
        this.router.replaceScreen("PROGRESS");

        PremiumResultHandler handler = new PremiumResultHandler(this);

        ConsumerAdapter combiner = new ConsumerAdapter(handler);

        // Subscription work is moved to the IO scheduler, and the consumer wraps a handler built
        // around this presenter.
        ExportSubscription subscription = this.premiumInteractor.states().subscribeOn(this.schedulerProvider.io()).subscribe(combiner);
        NullChecks.checkValue(subscription, "premiumInteractor\n      \u2026(::handleIsPremiumResult)");
        // Adding the subscription to disposables ties its lifetime to onDestroy.
        DisposableUtils.addTo(subscription, this.disposables);
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    /**
     * Opens the store for premium and closes this screen, in that order.
     */
    public void showPremiumView() {

        getViewState().startStoreActivity();
        getViewState().closeScreen();
    }

    /**
     * A Loading state (premium) navigates to the Salesforce settings screen; every other state
     * tells that premium is required.
     */
    public void handlePremiumEvent(StateHolder.State premium) {
        if (premium instanceof StateHolder.State.Loading) {
            this.router.navigateTo("SALESFORCE_SETTINGS_FRAGMENT");
        } else {
            getViewState().showPremiumRequiredMessage();
        }
    }

    public void goBack() {
        this.router.exit();
    }

    public void openSalesforceSettings() {
        this.router.navigateTo("SALESFORCE_SETTINGS_FRAGMENT");
    }
}
