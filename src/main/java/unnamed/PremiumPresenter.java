package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class PremiumPresenter extends MvpPresenter<PremiumView> {

    public final StateHolder premiumInteractor;
    public final SchedulerProvider schedulerProvider;
    public final Router router;

    public final CompositeSubscription disposables = new CompositeSubscription();

    public PremiumPresenter(StateHolder premiumInteractor, SchedulerProvider schedulerProvider, Router router) {
        NullChecks.checkParameter(premiumInteractor, "premiumInteractor");
        NullChecks.checkParameter(schedulerProvider, "schedulerProvider");
        NullChecks.checkParameter(router, "router");
        this.premiumInteractor = premiumInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
    }

    /**
     * A static bridge so that callbacks can deliver states to the presenter.
     */
    public static final void forwardEvent(PremiumPresenter presenter, StateHolder.State state) {
        presenter.handlePremiumEvent(state);
    }

    @Override
    public void onFirstViewAttach() {

        // The progress screen is shown first and replaced later, when a state arrives.
        this.router.replaceScreen("PROGRESS");

        PremiumResultHandler handler = new PremiumResultHandler(this);

        ApplyFunction combiner = new ApplyFunction(handler);

        // States are subscribed on the io scheduler, and the subscription is kept in disposables
        // so onDestroy can cancel it.
        ExportSubscription subscription = this.premiumInteractor.states().subscribeOn(this.schedulerProvider.io()).subscribe(combiner);
        NullChecks.checkValue(subscription, "premiumInteractor\n      \u2026(::handleIsPremiumResult)");
        DisposableUtils.addTo(subscription, this.disposables);
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    /**
     * Shows the premium content and hides the progress indicator, in that order.
     */
    public void showPremiumView() {

        getViewState().showPremium();
        getViewState().hideProgress();
    }

    /**
     * A Loading state navigates to the Salesforce settings screen; every other state shows
     * progress.
     */
    public void handlePremiumEvent(StateHolder.State premium) {
        if (premium instanceof StateHolder.State.Loading) {
            this.router.navigateTo("SALESFORCE_SETTINGS_FRAGMENT");
        } else {
            getViewState().showProgress();
        }
    }

    public void goBack() {
        this.router.exit();
    }

    public void openSalesforceSettings() {
        this.router.navigateTo("SALESFORCE_SETTINGS_FRAGMENT");
    }
}
